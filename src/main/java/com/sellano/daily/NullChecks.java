package com.sellano.daily;

/** Parameter checks for the views' Java code. */
public final class NullChecks {

    /**
     * Throws with the name in the message, e.g. "Parameter consumed must not be null".
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}

package com.sellano.daily

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The rows' store: the one that androidx.preference itself uses. */
object PreferenceStores {
    /**
     * Must stay the default store, because the row tests read it directly.
     */
    fun sharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}

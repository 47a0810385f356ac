package com.sellano.daily;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Extended floating action button that applies Material's motions by number. */
public class ScrollAwareFab extends ExtendedFloatingActionButton {

    public ScrollAwareFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 shows, 1 hides, 2 shrinks, 3 extends. */
    public void applyState(int state) {
        // Numbers outside 0 to 3 match no case, so nothing changes and nothing is thrown.
        switch (state) {
            case 0 -> show();
            case 1 -> hide();
            case 2 -> shrink();
            case 3 -> extend();
        }
    }
}

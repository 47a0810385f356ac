/*
 * Couples a scroll-aware floating action button with a CoordinatorLayout behavior driven by nested
 * scrolling. The button builds one behavior from its own context and attributes and returns it
 * from getBehavior. The behavior accepts only vertical nested scrolls, and before each scroll step
 * it puts the button in state 2 for positive dy and state 3 otherwise.
 */
package com.sellano.daily.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sellano.daily.NullChecks;
import com.sellano.daily.ScrollAwareFab;

public class CustomExtendedFloatingActionButton extends ScrollAwareFab {
    /**
     * Created once per button from the same attributes, so the layout always receives this same
     * instance.
     */
    public final CustomExtendedFABBehavior behavior;

    public CustomExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter(context, "context");
        behavior = new CustomExtendedFABBehavior(context, attrs);
    }

    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return this.behavior;
    }

    public static final class CustomExtendedFABBehavior extends ExtendedFloatingActionButtonBehavior<ScrollAwareFab> {

        public CustomExtendedFABBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
            NullChecks.checkNotNullParameter(context, "context");
        }

        @Override
        public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, ScrollAwareFab child, View directTargetChild, View target, int axes, int type) {
            NullChecks.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
            NullChecks.checkNotNullParameter(directTargetChild, "directTargetChild");
            NullChecks.checkNotNullParameter(target, "target");
            // Exact equality, so a scroll reporting both vertical and horizontal axes is not
            // accepted and gets no pre-scroll calls.
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
        }

        @Override
        public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, ScrollAwareFab child, View target, int dx, int dy, int[] consumed, int type) {
            NullChecks.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
            NullChecks.checkNotNullParameter(target, "target");
            NullChecks.checkNotNullParameter(consumed, "consumed");
            // For a RecyclerView, react only while it can still scroll down
            if (target instanceof RecyclerView) {
                // Direction 1 means downward; at the end of the list, pre-scroll returns without
                // changing the button's state.
                if (!target.canScrollVertically(1)) {
                    return;
                }
                if (dy > 0) {
                    child.applyState(2);
                } else {
                    // Reached for a dy of zero as well as a negative dy, so a zero step also
                    // applies state 3.
                    child.applyState(3);
                }
            } else {
                if (dy > 0) {
                    child.applyState(2);
                } else {
                    child.applyState(3);
                }
            }
        }

    }

}

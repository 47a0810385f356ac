/*
 * Robolectric tests that put a plain view, a RecyclerView and the button in one coordinator, feed
 * nested scrolls through the coordinator and check whether the button ends up extended or shrunk.
 * JUnit builds a new instance for each test, so every test starts from freshly laid-out fields.
 */
package com.sellano.daily.view;

import static androidx.core.view.ViewCompat.SCROLL_AXIS_HORIZONTAL;
import static androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sellano.daily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomExtendedFloatingActionButtonTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CoordinatorLayout coordinator = new CoordinatorLayout(context);
    private final View list = new View(context);
    private final RecyclerView recycler = new RecyclerView(context);
    private CustomExtendedFloatingActionButton button;

    @Before
    public void layOut() {
        // The theme is set before the button is built, because Material widgets read theme
        // attributes when they are constructed.
        context.setTheme(R.style.Theme_Material3_DayNight);
        button = new CustomExtendedFloatingActionButton(context, null);
        button.setText("Add");
        button.setIcon(new ColorDrawable());
        coordinator.addView(list);
        coordinator.addView(recycler);
        coordinator.addView(button);
        coordinator.measure(0, 0);
        coordinator.layout(0, 0, 480, 800);
    }

    /** Scrolls as a scrolling child does; true when taken. */
    private boolean scroll(View target, int axes, int dy) {
        // Type 0 is a touch scroll, and the result is true when some child's behavior accepts the
        // scroll.
        boolean taken = coordinator.onStartNestedScroll(target, target, axes, 0);
        coordinator.onNestedPreScroll(target, 0, dy, new int[2], 0);
        // Runs whatever the scroll posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    @Test
    public void verticalScrollDownShrinksOtherwiseExtends() {
        assertEquals(true, scroll(list, SCROLL_AXIS_VERTICAL, 12));
        assertEquals(false, button.isExtended());
        // A dy of 0 is not a scroll down, so the button extends again.
        scroll(list, SCROLL_AXIS_VERTICAL, 0);
        assertEquals(true, button.isExtended());
    }

    @Test
    public void horizontalScrollAndRecyclerViewAtItsEndLeaveTheState() {
        assertEquals(false, scroll(list, SCROLL_AXIS_HORIZONTAL, 12));
        // This RecyclerView has no adapter and cannot scroll further, so the button stays
        // extended.
        scroll(recycler, SCROLL_AXIS_VERTICAL, 12);
        assertEquals(true, button.isExtended());
    }

    @Test
    public void nullParameterIsRefusedByName() {
        // Calling the behavior directly with a null consumed array must fail with a message that
        // names the parameter.
        assertEquals("Parameter consumed must not be null", assertThrows(NullPointerException.class,
                () -> button.behavior.onNestedPreScroll(coordinator, button, list, 0, 12, null, 0)).getMessage());
    }
}

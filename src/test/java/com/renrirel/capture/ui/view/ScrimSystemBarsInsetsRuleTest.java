/*
 * Creates the layout from a built attribute set with scrimAlpha 0.5 and adds a child that records
 * any insets it is offered. System window insets are then dispatched from the layout. The padding,
 * the returned insets and the child's record together show that nothing passes through. A later
 * layout at 1080 x 2400 sizes the two scrim drawables, which are read by reflection.
 */
package com.renrirel.capture.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import com.renrirel.capture.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pins the connect-device screen's inset handling (ScrimSystemBarsFrameLayout): the system window
 * insets become its padding and are consumed there, so its children get none; on a size change the
 * status bar scrim covers the top padding and the nav bar scrim the bottom padding, each scaled by
 * scrimAlpha.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrimSystemBarsInsetsRuleTest {

    /**
     * The scrim drawables are private fields, so they are looked up by name. A renamed field fails
     * here with NoSuchFieldException.
     */
    private static Rect bounds(ScrimSystemBarsFrameLayout layout, String field) throws Exception {
        Field f = ScrimSystemBarsFrameLayout.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((Drawable) f.get(layout)).getBounds();
    }

    @Test
    public void systemBarsPadTheContentAndScrimsCoverThePadding() throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.scrimAlpha, "0.5").build();
        ScrimSystemBarsFrameLayout layout = new ScrimSystemBarsFrameLayout(RuntimeEnvironment.getApplication(), attrs);
        WindowInsets[] childGot = new WindowInsets[1];
        // Stores whatever insets it receives. If the layout passes none down, the slot stays null.
        View child = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                childGot[0] = insets;
                return insets;
            }
        };
        layout.addView(child);

        WindowInsets left = layout.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(10, 80, 20, 120)).build());
        assertEquals(10, layout.getPaddingLeft());
        assertEquals(80, layout.getPaddingTop());
        assertEquals(20, layout.getPaddingRight());
        assertEquals(120, layout.getPaddingBottom());
        // The returned insets are what the layout left unconsumed, so no system window inset
        // remains for anything after it.
        assertEquals(Insets.NONE, left.getSystemWindowInsets());
        assertNull("the children must get no insets", childGot[0]);

        // Layout causes the size change in which the scrim bounds are set.
        layout.layout(0, 0, 1080, 2400);
        // The top scrim is 40 px tall: the 80 px top padding scaled by scrimAlpha 0.5.
        assertEquals(new Rect(0, 0, 1080, 40), bounds(layout, "appBarScrimDrawable"));
        // The bottom scrim is 120 * 0.5 = 60 px tall, so it starts at 2400 - 60 = 2340.
        assertEquals(new Rect(0, 2340, 1080, 2400), bounds(layout, "navBarScrimDrawable"));
    }
}

/*
 * Builds ControlSliders through one helper that applies the off state and max and sends every
 * change into a shared list as (value, fromUser) pairs. The sliders are driven by synthetic
 * touches passed straight to onTouchEvent. Widths are chosen so the track spans exactly 1000 px,
 * which makes each pixel one thousandth of the range. Thumb positions are read back from the thumb
 * drawable's bounds.
 */
package com.renrirel.capture.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import app.ui.EmptyValue;
import app.ui.IntValue;
import com.renrirel.capture.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pins ControlSlider's value/position mapping: a touch maps to round(fraction * max) on the track
 * right of the off area (left of it: off, -1; past the end: max), a value places the thumb at the
 * same position, values are clamped to the valid range, and while dragging only touch input counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ControlSliderRuleTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in each test.
     */
    private final List<Object> reported = new ArrayList<>();

    private ControlSlider slider(boolean offState, int max) {
        ControlSlider slider = new ControlSlider(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Green), null);
        slider.setHasOffState(offState);
        slider.setMax(max);
        slider.setOnChangeListener((value, fromUser) -> {
            reported.add(value);
            reported.add(fromUser);
            return null;
        });
        return slider;
    }

    private static void touch(ControlSlider slider, int action, float x) {
        // y stays at 10 for every touch; the tests vary only x.
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, 10f, 0);
        slider.onTouchEvent(event);
        event.recycle();
    }

    private static int thumbCenterX(ControlSlider slider) {
        return slider.getThumb().getBounds().centerX();
    }

    @Test
    public void touchAndValueMapOntoTheSameTrackPositionRightOfTheOffArea() {
        ControlSlider slider = slider(true, 10);
        int pad = slider.getPaddingLeft();
        int thumb = slider.getThumb().getIntrinsicWidth();
        // Padding, then half a thumb for the off position, then one full thumb, as in the label
        // rule.
        int rangeStart = pad + thumb / 2 + thumb;
        // Adding the right padding leaves a track of exactly 1000 px. So 500 px in gives round(0.5
        // * 10) = 5.
        int width = rangeStart + 1000 + slider.getPaddingRight();
        slider.layout(0, 0, width, 200);

        touch(slider, MotionEvent.ACTION_DOWN, rangeStart + 500);
        assertEquals(5, slider.value);
        assertEquals(rangeStart + 500, thumbCenterX(slider));
        touch(slider, MotionEvent.ACTION_MOVE, pad + 1);
        assertEquals(-1, slider.value);
        // 340 px is 0.34 of the track, and round(3.4) = 3.
        touch(slider, MotionEvent.ACTION_MOVE, rangeStart + 340);
        assertEquals(3, slider.value);
        touch(slider, MotionEvent.ACTION_MOVE, width + 50);
        assertEquals(10, slider.value);
        // Off is reported as EmptyValue rather than an IntValue, and every touch-driven change
        // carries fromUser true.
        assertEquals(List.of(new IntValue(5), true, EmptyValue.INSTANCE, true, new IntValue(3), true,
                new IntValue(10), true), reported);
        // ACTION_UP ends the drag, so the code updates below are not locked out.
        touch(slider, MotionEvent.ACTION_UP, width + 50);

        // Set from code, the value places the thumb at its fraction of the range; off sits at the padding.
        slider.updateValue(7, false, false, true);
        // 7 of 10 is 700 px into the 1000 px track.
        assertEquals(rangeStart + 700, thumbCenterX(slider));
        slider.updateValue(-1, false, false, true);
        assertEquals(pad, thumbCenterX(slider));
    }

    @Test
    public void valuesAreClampedAndDraggingLocksOutCodeUpdates() {
        ControlSlider slider = slider(false, 10);
        slider.layout(0, 0, 500, 200);
        // Without an off state, -1 lies below the range and clamps to 0. The recorded list below
        // shows that no change is reported for it.
        slider.updateValue(-1, false, false, true);
        assertEquals(0, slider.value);
        assertTrue(slider.updateValue(15, false, false, true));
        assertEquals(10, slider.value);
        // Lowering the max pulls the current value down to it and reports that change as not from
        // the user.
        slider.setMax(4);
        assertEquals(4, slider.value);
        assertEquals(List.of(new IntValue(10), false, new IntValue(4), false), reported);

        touch(slider, MotionEvent.ACTION_DOWN, 100);
        // The value under x = 100 depends on the theme's padding and thumb, so it is read rather
        // than computed. The update target is then chosen to differ from it.
        int dragged = slider.value;
        // While the drag is open, updateValue returns false and leaves the value unchanged.
        assertFalse(slider.updateValue(dragged == 2 ? 3 : 2, false, false, true));
        assertEquals(dragged, slider.value);
        // ACTION_CANCEL ends the drag just as ACTION_UP does, which lets the same update through.
        touch(slider, MotionEvent.ACTION_CANCEL, 100);
        assertTrue(slider.updateValue(dragged == 2 ? 3 : 2, false, false, true));
    }
}

/*
 * Lays out a themed ControlSlider 800 px wide. Each label's expected anchor comes from the
 * slider's own padding, thumb width and label paint, not from fixed pixels, so the test holds
 * whatever sizes the theme supplies. Turning the off state off and clearing labels afterwards
 * shows that positions and the label extent are recomputed inside the setters, with no further
 * layout call.
 */
package com.renrirel.capture.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import app.prefs.MathUtils;
import com.renrirel.capture.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pins where ControlSlider puts its labels: on one baseline labelOffset below the thumb's bottom
 * edge, the off label left-aligned at the padding (only with an off state), the min label
 * left-aligned where the range starts (right of the off area), the max label right-aligned at the
 * right padding; the labels add their text height plus labelOffset to the slider's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ControlSliderLabelRuleTest {

    @Test
    public void labelsSitUnderTheTrackEndsAndTheOffPosition() {
        ControlSlider slider = new ControlSlider(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Green), null);
        slider.setHasOffState(true);
        slider.setOffLabel("Off");
        slider.setMinLabel("1");
        slider.setMaxLabel("10");
        // Layout gives the thumb its bounds. The baseline below reads those bounds, so it must be
        // computed after this call.
        slider.layout(0, 0, 800, 200);
        int pad = slider.getPaddingLeft();
        int thumb = slider.getThumb().getIntrinsicWidth();
        // ascent() is negative, so subtracting it moves the baseline down by the text's height
        // above the baseline. This puts the tops of the glyphs labelOffset below the thumb's
        // bottom edge.
        float baseline = slider.getThumb().getBounds().centerY() + slider.getThumb().getIntrinsicHeight() / 2
                + slider.labelOffset - slider.labelPaint.ascent();

        assertEquals(pad, slider.offLabel.offsetX, 0f);
        assertEquals(Paint.Align.LEFT, slider.offLabel.alignment);
        // The range begins after the off area, which is half a thumb for the off position plus one
        // full thumb. For example, padding 16 and a thumb 32 wide give 16 + 16 + 32 = 64.
        assertEquals(pad + thumb / 2 + thumb, slider.minLabel.offsetX, 0f);
        assertEquals(Paint.Align.LEFT, slider.minLabel.alignment);
        assertEquals(800 - slider.getPaddingRight(), slider.maxLabel.offsetX, 0f);
        assertEquals(Paint.Align.RIGHT, slider.maxLabel.alignment);
        for (float y : new float[] {slider.offLabel.offsetY, slider.minLabel.offsetY, slider.maxLabel.offsetY}) {
            assertEquals(baseline, y, 0.01f);
        }
        // The extent is the min label's text height rounded to whole pixels, plus the gap above
        // the labels.
        assertEquals(MathUtils.roundToInt(slider.minLabel.textHeight) + slider.labelOffset, slider.getMaxLabelExtent());

        // Without the off state the range, and the min label, start at the padding.
        slider.setHasOffState(false);
        // No layout ran since setHasOffState, so that setter alone has moved the min label back to
        // the padding.
        assertEquals(pad, slider.minLabel.offsetX, 0f);
        slider.setMinLabel(null);
        slider.setMaxLabel(null);
        assertNull(slider.maxLabel);
        // With no off state and both range labels cleared, the labels add no height at all.
        assertEquals(0, slider.getMaxLabelExtent());
    }
}

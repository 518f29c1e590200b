/*
 * Inflates the capture control layout in a themed context under Robolectric and takes the preview
 * button's tint list. It compares the colour that list gives for the button's drawable state
 * before and after a click.
 */
package app.capture.controls;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.core.widget.ImageViewCompat;
import app.ui.binding.SplitFrameBinding;
import com.renrirel.capture.R;
import com.renrirel.capture.ui.view.CheckableImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The capture value screen's preview button (CurrentCaptureControlInflater): its tint is a colour
 * list that androidx reads with the lStar attribute (the build's R must hold it), and a click flips
 * the button to its checked colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckedTintRuleTest {

    @Test
    public void clickShowsTheCheckedTint() {
        // The AppTheme.Green theme supplies the theme attributes the inflated views read.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Green);
        SplitFrameBinding binding = (SplitFrameBinding) CurrentCaptureControlInflater.INSTANCE.invoke(
                LayoutInflater.from(context), new FrameLayout(context), false);
        CheckableImageView button = binding.previewControlBtn;
        ColorStateList tint = ImageViewCompat.getImageTintList(button);
        // The colour for the current drawable state; 0 is returned only when no state in the list
        // matches.
        int unchecked = tint.getColorForState(button.getDrawableState(), 0);

        // The click must flip checked, which changes the drawable state and so the colour the same
        // tint list gives.
        button.performClick();
        assertTrue(button.checked);
        assertNotEquals(unchecked, tint.getColorForState(button.getDrawableState(), 0));
    }
}

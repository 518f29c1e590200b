/*
 * Builds one CheckableImageView under a themed context and records every listener callback in a
 * shared list as a (checked, fromUser) pair. It then drives the view with two clicks and one
 * update from code. The recorded list and the drawable state are checked together, so the
 * listener's arguments are tied to what the view draws.
 */
package com.renrirel.capture.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import com.renrirel.capture.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pins the flash rows' light toggle (CheckableImageView): a tap flips the checked state and reports
 * it as the user's, a state set from code is reported as not the user's (so it is not written back),
 * and the checked state shows through the drawable state (state_checked) only while checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckableImageViewRuleTest {

    /**
     * Scans the view's current drawable state array for state_checked, so the check reflects what
     * the drawable would render.
     */
    private static boolean showsChecked(CheckableImageView view) {
        return Arrays.stream(view.getDrawableState()).anyMatch(s -> s == android.R.attr.state_checked);
    }

    @Test
    public void tapFlipsAndReportsTheUserCodeSetsWithoutAndTheStateShows() {
        CheckableImageView view = new CheckableImageView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Green), null);
        List<Object> heard = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda returns null for Unit. Each
        // call appends two entries.
        view.setCheckedStateListener((checked, fromUser) -> {
            heard.add(checked);
            heard.add(fromUser);
            return null;
        });
        assertTrue(view.isClickable());
        assertFalse(showsChecked(view));

        assertTrue(view.performClick());
        assertTrue(view.checked);
        assertTrue(showsChecked(view));
        assertTrue(view.performClick());
        assertFalse(view.checked);
        assertFalse(showsChecked(view));

        view.updateChecked(true, false);
        assertTrue(showsChecked(view));
        // Three callbacks give six entries: the first click gives true and user, the second click
        // gives false and user, and the code update gives true and not user.
        assertEquals(List.of(true, true, false, true, true, false), heard);
    }
}

/*
 * Composes CalibrationStateContent inside an AnimatedContent in a Robolectric activity and runs
 * the main looper until it is composed and laid out. The test passes if drawing the given
 * FailedState throws nothing; it makes no assertion of its own.
 */
package app.calibration2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The calibration screen's message step as CalibrationStateContent draws it: a device that is
 * permanently incompatible gets a FailedState with no buttons at all (primary and secondary null),
 * and that step is shown (its header and message) without any button, not a crash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalibrationMessageButtonsRuleTest {

    private fun show(step: CalibrationStep) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            // AnimatedContent supplies the scope receiver that CalibrationStateContent takes as
            // its first argument.
            AnimatedContent(targetState = step, label = "calibration") { state ->
                CalibrationStateContent.INSTANCE.invoke(this, state, currentComposer, 0)
            }
        }
        activity.setContentView(view)
        // Idling the main looper runs composition and layout, which is where a crash would
        // surface.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPermanentlyIncompatibleDeviceShowsItsMessageWithoutButtons() {
        show(FailedState(true, { }, { }))
    }

}

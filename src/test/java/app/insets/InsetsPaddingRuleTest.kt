/*
 * Feeds a fixed system-bars inset through InsetsCallback into a MutableInsets, then reads
 * insetsPadding inside a composition whose density is forced to 2. The padding is captured from
 * within the composition and checked side by side once the main looper has run the pending
 * composition.
 */
package app.insets

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.Insets as BarInsets
import androidx.core.view.WindowInsetsCompat
import callbacks.InsetsCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Window-insets padding of a compose screen (as BaseComposeFragment wires it and CalibrationFragment
 * reads it): the system bars' insets, in pixels, land on the matching side of the screen's
 * MutableInsets, and insetsPadding turns each side into dp at the composition's density.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InsetsPaddingRuleTest {

    @Test
    fun systemBarsInsetsBecomeDpPaddingOnTheSameSides() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val insets = MutableInsets()
        // Left, top, right and bottom in pixels: 10, 20, 30 and 40.
        val bars = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), BarInsets.of(10, 20, 30, 40))
            .build()
        val view = ComposeView(activity)
        // The callback is called directly with a bare View, so the insets reach MutableInsets
        // without a window dispatching them.
        InsetsCallback(insets, 19).onApplyWindowInsets(View(activity), bars)

        // Written from inside the composition so the assertions can read it once composing has
        // run.
        var padding: PaddingValues? = null
        view.setContent {
            // At density 2 each dp is two pixels, so every expected padding is half its pixel
            // inset.
            CompositionLocalProvider(LocalDensity provides Density(2f)) {
                // Called with the current composer so it composes under the overridden density.
                padding = InsetsPaddingKt.insetsPadding(insets, currentComposer)
            }
        }
        activity.setContentView(view)
        // Setting content only schedules the composition; idling the main looper runs it, and
        // until then padding stays null.
        shadowOf(Looper.getMainLooper()).idle()

        val p = padding!!
        // 10 px / 2 = 5 dp on the left; likewise 20 to 10 top, 30 to 15 right, 40 to 20 bottom.
        // Ltr keeps left and right unswapped.
        assertEquals(5f, p.calculateLeftPadding(LayoutDirection.Ltr).value, 0f)
        assertEquals(10f, p.calculateTopPadding().value, 0f)
        assertEquals(15f, p.calculateRightPadding(LayoutDirection.Ltr).value, 0f)
        assertEquals(20f, p.calculateBottomPadding().value, 0f)
    }
}

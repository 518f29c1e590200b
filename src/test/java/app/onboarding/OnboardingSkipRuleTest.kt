/*
 * Drives OnboardingManager.showPopups against the activity's "onboarding" preferences, first with
 * the skipped flag set and then with it cleared. Each page's name is recorded when its content is
 * built and its closer is kept so the test can complete steps. Each phase builds a fresh manager
 * after the preferences are written, and idle() flushes the main looper after every action so
 * assertions see the manager's next step.
 */
package app.onboarding

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.render.RenderHost
import com.renrirel.capture.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pins two rules of OnboardingManager.showPopups beside the shown-once rule: the remembered
 * "skipped" flag (prefs "onboarding", "capture-onboarding-skipped", set when the user skips the
 * onboarding) keeps every unforced step from being shown, while forced steps still are, in order; and
 * two calls made at once don't show the same step twice, as the second sees the flag the first left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingSkipRuleTest {
    /**
     * Page names in the order their content was built; the shown-order checks read this.
     */
    private val shown = mutableListOf<String>()
    /**
     * Close callbacks in build order; the last one belongs to the step showing now.
     */
    private val closers = mutableListOf<() -> Unit>()

    open inner class Page(private val name: String) : OnboardingPage() {
        override fun createContent() = OnboardingContentFactory { context, close ->
            shown += name
            closers += { close.invoke(); Unit }
            View(context)
        }
    }
    inner class First : Page("first")
    inner class Second : Page("second")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun skippedOnboardingShowsOnlyForcedStepsAndConcurrentCallsShowAStepOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme_Green) }.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.root })
        val host = RenderHost(activity)
        val prefs = activity.getSharedPreferences("onboarding", Context.MODE_PRIVATE)
        /**
         * Main.immediate starts showPopups on this thread, and the trailing idle lets queued main
         * work run before the job is returned.
         */
        fun show(manager: OnboardingManager, force: Boolean = false) = GlobalScope.launch(Dispatchers.Main.immediate) {
            manager.showPopups(First(), Second(), b = force)
        }.also { idle() }

        /**
         * commit writes synchronously, so the flag is stored before the manager below is built.
         */
        prefs.edit().putBoolean("capture-onboarding-skipped", true).commit()
        val skipped = OnboardingManager(activity, host, OnboardingNone())
        /**
         * No unforced step is offered, so the job finishes without building any content.
         */
        assertTrue(show(skipped).isCompleted)
        assertEquals(emptyList<String>(), shown)
        val forced = show(skipped, force = true)
        /**
         * Completing first lets the forced run go on to second; completing second then ends it.
         */
        closers.last()(); idle()
        closers.last()(); idle()
        assertTrue(forced.isCompleted)
        assertEquals(listOf("first", "second"), shown)

        /**
         * Clearing removes the skipped flag before the next manager is built.
         */
        prefs.edit().clear().commit()
        shown.clear()
        val manager = OnboardingManager(activity, host, OnboardingNone())
        val one = show(manager)
        /**
         * The second call starts while first is still showing, yet shown stays ["first"], so first
         * is not built twice.
         */
        val other = show(manager)
        assertEquals(listOf("first"), shown)
        /**
         * Two closes finish both calls, while second is built only once across them.
         */
        closers.last()(); idle()
        closers.last()(); idle()
        assertTrue(one.isCompleted && other.isCompleted)
        assertEquals(listOf("first", "second"), shown)
    }
}

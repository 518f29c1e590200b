/*
 * Renders one OnboardingStep at a time through RenderHost.renderContent in a GlobalScope async on
 * the main dispatcher and reads the step's RenderMode from the finished Deferred. Each page's
 * close callback is recorded as its content is built. Back presses go through the activity's
 * OnBackPressedDispatcher, and isFinishing shows whether the host's callback or the activity's
 * default handled them.
 */
package app.render

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.onboarding.OnboardingContentFactory
import app.onboarding.OnboardingPage
import app.onboarding.OnboardingStep
import com.renrirel.capture.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pins the coach-mark host rules of RenderHost.renderContent (RootRenderer, RenderGuard), which
 * OnboardingManager shows each onboarding step through: the host's back callback takes back
 * presses only while a step shows (back then cancels it: Cancelled); once the step has ended,
 * back reaches the activity again; and a step asked for while the activity is not started
 * waits (whenStarted) until it starts.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoachMarkHostRuleTest {
    /**
     * One closer per built content, so its size shows whether a step has been shown yet.
     */
    private val closers = mutableListOf<() -> Unit>()

    inner class Page : OnboardingPage() {
        override fun createContent() = OnboardingContentFactory { context, close ->
            closers += { close.invoke(); Unit }
            View(context)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Main.immediate starts renderContent on this thread and idle runs queued main work, so a step
     * that can show is on screen when render returns.
     */
    private fun render(host: RenderHost) =
        GlobalScope.async(Dispatchers.Main.immediate) { host.renderContent(OnboardingStep(null, Page())) }
            .also { idle() }

    /**
     * The theme goes on before any lifecycle step since an AppCompat activity needs it at
     * creation; each test then drives the lifecycle as far as it needs.
     */
    private fun controller() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme_Green) }

    @Test
    fun backIsTakenOnlyWhileAStepShows() {
        val activity = controller().setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.root })
        val host = RenderHost(activity)

        val cancelled = render(host)
        // While the step shows, the host's callback takes this press and cancels the step, so the
        // activity does not finish.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // getCompleted throws if the Deferred has not finished, so this also shows the step has
        // ended.
        assertSame(RenderMode.Cancelled, cancelled.getCompleted())
        assertFalse(activity.isFinishing)

        val completed = render(host)
        closers.last()()
        idle()
        assertSame(RenderMode.Completed, completed.getCompleted())
        // With no step showing, the press reaches the activity's default handling, which finishes
        // it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStepWaitsUntilTheActivityHasStarted() {
        // Created but not started, so the host has to hold the step back.
        val controller = controller().create()
        val activity = controller.get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.root })
        val host = RenderHost(activity)

        val step = render(host)
        // No content built yet: the step is still waiting for the start.
        assertEquals(0, closers.size)
        // Starting and idling lets the waiting step show, building its content once.
        controller.start()
        idle()
        assertEquals(1, closers.size)
        closers.last()()
        idle()
        assertSame(RenderMode.Completed, step.getCompleted())
    }
}

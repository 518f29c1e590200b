/*
 * Runs OnboardingManager.showPopups on the main dispatcher from a test activity and drives each
 * shown page by hand. Each page's content factory records a closer, so the closers list shows
 * which steps were offered, in order, and calling one completes that step. Idling the main looper
 * after each action lets the manager move on before the next assertion.
 */
package app.onboarding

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
 * Pins the onboarding "shown once" rule of OnboardingManager.showPopups: steps are shown one after
 * another; a step closed by its page (Completed) is marked shown and not offered again, a step
 * cancelled with back stays unmarked and is offered next time; force shows a step regardless.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingShownOnceRuleTest {
    /**
     * One entry per built content: the page's name and a function that invokes that page's close
     * callback.
     */
    private val closers = mutableListOf<Pair<String, () -> Unit>>()

    /**
     * Each page records itself as its content is built, then returns a plain view.
     */
    open inner class Page(private val name: String) : OnboardingPage() {
        override fun createContent() = OnboardingContentFactory { context, close ->
            closers += name to { close.invoke(); Unit }
            View(context)
        }
    }
    inner class First : Page("first")
    inner class Second : Page("second")

    @Test
    fun completedStepsAreNotShownAgainCancelledOnesAreUnlessForced() {
        /**
         * The theme is set before setup because an AppCompatActivity needs an AppCompat theme when
         * it is created.
         */
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme_Green) }.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.root })
        val manager = OnboardingManager(activity, RenderHost(activity), OnboardingNone())
        /**
         * Main.immediate starts showPopups on this thread, and the idle after launch lets queued
         * main-thread work show the first step before the job is returned.
         */
        fun show(force: Boolean = false) = GlobalScope.launch(Dispatchers.Main.immediate) {
            manager.showPopups(First(), Second(), b = force)
        }.also { shadowOf(Looper.getMainLooper()).idle() }

        val run1 = show()
        assertEquals(listOf("first"), closers.map { it.first })
        /**
         * Calling the first page's closer ends it as Completed; idling lets the manager mark it
         * and offer second.
         */
        closers.last().second()                      // the page closes itself: Completed
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), closers.map { it.first })
        /**
         * Back cancels second, which ends run1 with second still unmarked.
         */
        activity.onBackPressedDispatcher.onBackPressed() // back: Cancelled
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(run1.isCompleted)

        /**
         * Only the unmarked second step is offered, so closers gains a second "second".
         */
        val run2 = show()
        assertEquals(listOf("first", "second", "second"), closers.map { it.first })
        closers.last().second()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(run2.isCompleted)

        /**
         * With both steps marked, nothing waits on a page, so the job is already complete after
         * the idle.
         */
        assertTrue(show().isCompleted)               // both shown: nothing is offered
        assertEquals(3, closers.size)

        /**
         * force offers first although it is marked; the fourth closer shows its content was built
         * again.
         */
        show(force = true)
        assertEquals("first", closers.last().first)
        assertEquals(4, closers.size)
    }
}

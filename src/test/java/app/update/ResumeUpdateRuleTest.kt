/*
 * Builds an AppUpdateRepository over Play's FakeAppUpdateManager and a lifecycle owner driven by
 * hand. It then moves the owner to RESUMED, drains the main looper and reads what the repository's
 * update flow has kept for replay. The same helper runs with two fake setups: one where an update
 * flow was started and the user accepted it, and one where an update is merely available.
 */
package app.update

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import appupdate.UpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The resume rule of AppUpdateRepository (its lifecycle observer and InstallStateListener): when the
 * owner resumes, Play's update info is handed to the update flow (which CaptureActivity's
 * UpdateStateHandler restarts) only while an immediate update is in progress (availability 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResumeUpdateRuleTest {

    /**
     * Its registry is set by hand, so the resume happens exactly when afterResume moves it.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /** What the update flow holds after the owner resumes with Play in the given state. */
    private fun afterResume(configure: FakeAppUpdateManager.() -> Unit): List<Any?> {
        val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply(configure)
        val owner = Owner()
        val repository = AppUpdateRepository(manager, owner)
        // Jumping straight to RESUMED makes the registry send the create, start and resume events,
        // in that order, to the repository's observer.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The fake manager answers through task listeners on the main looper, so idling it lets
        // them finish before the cache is read.
        shadowOf(Looper.getMainLooper()).idle()
        // An empty replayCache means nothing was handed on to the update flow.
        return repository.updateFlow.replayCache
    }

    @Test
    fun onlyAnUpdateInProgressIsHandedOnWhenResumed() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val running = afterResume {
            setUpdateAvailable(2)
            startUpdateFlow(appUpdateInfo.result, activity, UpdateOptions.defaultOptions())
            userAcceptsUpdate()
        }
        // Once the fake has started the flow and the user has accepted, its info reports
        // availability 3. That info is the single value handed on.
        assertEquals(3, (running.single() as AppUpdateInfo).updateAvailability())

        assertTrue(afterResume { setUpdateAvailable(2) }.isEmpty())
    }
}

/*
 * Hosts onboarding step renders in an activity's root view. It registers one back callback tied to
 * the activity's lifecycle and lets only one render run at a time.
 */
package app.render

import android.view.View
import androidx.lifecycle.whenStarted
import app.onboarding.OnboardingStep
import com.renrirel.capture.R
import androidx.appcompat.app.AppCompatActivity
import app.render.RenderMode as StepResult
import kotlinx.coroutines.sync.Mutex

class RenderHost(val activity: AppCompatActivity) {
    // Serializes concurrent render requests
    private val callbackMutex = Mutex()
    val callbackState = RenderBackCallback()

    init {
        activity.onBackPressedDispatcher.addCallback(activity, callbackState)
    }

    val hostId = R.id.root
    /**
     * The view is looked up on first access and cached afterwards.
     */
    val root by lazy { activity.findViewById<View>(hostId) }

    suspend fun renderContent(owner: OnboardingStep): StepResult {
        // A second caller suspends here until the current render finishes, so renders never share
        // the back callback.
        callbackMutex.lock()
        try {
            val lifecycle = activity.lifecycle
            // whenStarted runs the render only while the activity is at least STARTED.
            return lifecycle.whenStarted { RootRenderer(this@RenderHost, owner).render() }
        } finally {
            callbackMutex.unlock()
        }
    }
}

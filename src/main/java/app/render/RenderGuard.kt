package app.render

import android.widget.FrameLayout
import androidx.activity.m_2
import app.onboarding.OnboardingStep
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RenderGuard(
    private val callbackState: m_2,
    private val layout: FrameLayout,
    private val content: OnboardingStep
) {
    suspend fun run(scope: CoroutineScope): StepResult {
        val deferred = scope.async { LayoutRenderer(layout, content).render() }
        // While rendering, the back callback cancels the pending render
        callbackState.d = { deferred.cancel() }
        callbackState.a = true
        return try {
            // A cancelled deferred rethrows CancellationException here, which is turned into
            // Cancelled rather than propagated.
            deferred.await()
        } catch (e: RenderAbortedException) {
            StepResults.Aborted
        } catch (e: CancellationException) {
            StepResults.Cancelled
        } finally {
            callbackState.d = {}
            callbackState.a = false
        }
    }
}

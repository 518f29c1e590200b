/*
 * Renders an onboarding step in a child coroutine while the back callback is enabled to cancel it,
 * and turns the way the render ended into a RenderMode result.
 */
package app.render

import android.widget.FrameLayout
import app.onboarding.OnboardingStep
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.render.RenderCancellation as RenderAbortedException
import app.render.RenderMode as StepResult
import app.render.RenderMode as StepResults

class RenderGuard(
    private val callbackState: RenderBackCallback,
    private val layout: FrameLayout,
    private val content: OnboardingStep
) {
    suspend fun run(scope: CoroutineScope): StepResult {
        val deferred = scope.async { LayoutRenderer(layout, content).render() }
        // While rendering, the back callback cancels the pending render
        callbackState.onBack = { deferred.cancel() }
        callbackState.isEnabled = true
        return try {
            deferred.await()
        } catch (e: RenderAbortedException) {
            // An abort raised by the render itself is reported as Dismissed.
            StepResults.Dismissed
        } catch (e: CancellationException) {
            // Cancelling the deferred from a back press makes await throw here, so Cancelled is
            // returned instead of the exception propagating.
            StepResults.Cancelled
        } finally {
            // This runs on every outcome, so back presses after rendering no longer reach this
            // callback.
            callbackState.onBack = {}
            callbackState.isEnabled = false
        }
    }
}

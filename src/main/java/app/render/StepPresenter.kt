/*
 * Turns a view-based coach-mark page into a suspend call. The page's close callback removes the
 * view and resumes the coroutine. Cancellation removes the view on the layout's thread.
 */
package app.render

import android.view.View
import android.widget.FrameLayout
import app.onboarding.OnboardingPage
import app.onboarding.OnboardingStep
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows a coach-mark step's page over the layout and suspends until the page closes itself
 * (Completed); when the render is cancelled (back press) the page is taken down again.
 */
suspend fun showStep(layout: FrameLayout, step: OnboardingStep): RenderMode =
    suspendCancellableCoroutine { continuation ->
        val page = step.type as OnboardingPage
        // Declared before it is assigned so that the close lambda can refer to the view it belongs
        // to.
        var view: View? = null
        view = page.createContent().createView(layout.context) {
            layout.removeView(view)
            // Prevents a second resume, for example when the page closes after the render was
            // already cancelled.
            if (continuation.isActive) {
                continuation.resume(RenderMode.Completed)
            }
        }
        layout.addView(view)
        // post moves the removal to the UI thread, because the cancellation handler may run on
        // another thread.
        continuation.invokeOnCancellation { layout.post { layout.removeView(view) } }
    }

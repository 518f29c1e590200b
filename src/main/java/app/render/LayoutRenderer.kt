package app.render

import android.widget.FrameLayout
import app.onboarding.OnboardingStep
import app.flow.ColorInterpolator

class LayoutRenderer(
    private val layout: FrameLayout,
    private val step: OnboardingStep
) {
    /**
     * Suspends until showStep finishes for this step.
     */
    suspend fun render() = ColorInterpolator.showStep(layout, step)
}

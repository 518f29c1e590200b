/*
 * Renders one onboarding step into a frame layout by delegating to showStep.
 */
package app.render

import android.widget.FrameLayout
import app.onboarding.OnboardingStep

class LayoutRenderer(
    private val layout: FrameLayout,
    private val step: OnboardingStep
) {
    suspend fun render() = showStep(layout, step)
}

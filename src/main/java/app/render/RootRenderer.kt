/*
 * Takes the host's back callback and its root view, which must be a FrameLayout, and runs a
 * RenderGuard in a new coroutine scope.
 */
package app.render

import android.widget.FrameLayout
import app.onboarding.OnboardingStep
import kotlinx.coroutines.coroutineScope

class RootRenderer(
    private val host: RenderHost,
    private val content: OnboardingStep
) {
    suspend fun render() = coroutineScope {
        val callback = host.callbackState
        val layout = host.root as FrameLayout
        RenderGuard(callback, layout, content).run(this)
    }
}

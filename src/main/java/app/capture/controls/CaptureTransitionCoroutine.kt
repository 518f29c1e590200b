package app.capture.controls

import app.ui.binding.CameraScreenBinding
import com.renrirel.capture.ui.fragments.CaptureFragment
import app.capture.pipeline.ActionHandler

/**
 * Collects the notifications model's flow into a handler holding the binding and the transition.
 */
suspend fun CaptureTransitionCoroutine(
    fragment: CaptureFragment,
    binding: CameraScreenBinding,
    transition: androidx.transition.TransitionSet
) {
    val flow = fragment.notificationsModel.eolStateFlow

    // Collection suspends while the flow is active; each emitted value goes to a handler holding
    // this binding and transition.
    flow.collect(
        ActionHandler(binding, transition, 9)
    )
}

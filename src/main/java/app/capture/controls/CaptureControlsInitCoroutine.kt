package app.capture.controls

import com.renrirel.capture.ui.fragments.CaptureControlsFragment
import kotlinx.coroutines.withContext
import app.capture.controls2.BatchDispatcher

/**
 * CaptureControlsInitCoroutine
 *
 * Runs the controls view model's [BatchDispatcher] block in the view model's coroutine context.
 */
suspend fun CaptureControlsInitCoroutine(fragment: CaptureControlsFragment) {
    // The view model supplies both the dispatcher and the block's receiver, so they always come
    // from the same instance.
    val controlsVm = fragment.getViewModel()
    withContext(
        controlsVm.dispatcher,
        BatchDispatcher(controlsVm, null)
    )
}

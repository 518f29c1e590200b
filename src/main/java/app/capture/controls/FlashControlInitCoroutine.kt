package app.capture.controls

import com.renrirel.capture.ui.fragments.FlashControlFragment
import kotlinx.coroutines.withContext
import app.capture.controls2.DelayedSubmitter

/**
 * FlashControlInitCoroutine
 *
 * Runs the flash view model's [DelayedSubmitter] block in the view model's coroutine context.
 */
suspend fun FlashControlInitCoroutine(fragment: FlashControlFragment) {
    val flashVm = fragment.getViewModel()
    // The block runs on the view model's dispatcher, and this call suspends until the block
    // finishes.
    withContext(
        flashVm.dispatcher,
        DelayedSubmitter(flashVm, null)
    )

}

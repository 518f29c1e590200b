/*
 * Waits for the first non-empty list of flash statuses, selected from the flash manager's state
 * flow with FlashSelectors.STATUS, and throws FlashIncompatible if any entry is
 * ErrorStateOff.INSTANCE.
 */
package app.calibration2

import app.camera.failure.FlashIncompatible
import config.ConfigSelector
import app.flash.FlashSelectors
import app.flash2.ErrorStateOff
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import app.flash2.FlashController

class CalibrationChecker(private val viewModel: CalibrationViewModel) {

    suspend operator fun invoke() {

        val flashErrors = ConfigSelector.select(viewModel.flashManager.flashStateFlow as Flow<List<FlashController>>, FlashSelectors.STATUS)

        // Empty emissions are skipped, so this suspends until at least one status is present.
        val flashStates = flashErrors.first { it.isNotEmpty() }

        if (flashStates.any { it == ErrorStateOff.INSTANCE }) {
            throw FlashIncompatible.INSTANCE
        }

    }

}

package app.flash

import app.flash2.FlashController
import app.flash2.FlashSyncState
import kotlinx.coroutines.flow.Flow

/** Picks the flow that a check reads from each connected flash. */
object FlashSelectors {
    /** A flash's sync state; ErrorStateOff when the flash cannot sync (an outdated one). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val STATUS: (FlashController) -> Flow<FlashSyncState> = { it.flashCapabilities as Flow<FlashSyncState> }
}

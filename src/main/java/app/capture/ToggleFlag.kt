/*
 * Sets a state flag around a suspend block; because the reset is in finally, cancellation still
 * clears it.
 */
package app.capture

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the flag at [on] while [block] runs (CaptureOrchestrator.toggler: true while a capture
 * runs) and sets it back to the opposite when the block ends or fails.
 */
suspend fun <T> MutableStateFlow<Boolean>.toggle(on: Boolean, block: suspend () -> T): T {
    value = on
    try {
        return block()
    } finally {
        value = !on
    }
}

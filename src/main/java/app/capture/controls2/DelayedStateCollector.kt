package app.capture.controls2

import app.style.PrimaryStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [event]. The event is expected to be a [FocusAreaEvent]; when it came from a tap,
 * [EnergyGroup] follows after the style's delay.
 */
internal suspend fun DelayedStateCollector(event: FocusEvent, flowCollector: FlowCollector<FocusEvent>) {
    // The event is emitted before the cast, so a non-FocusAreaEvent still reaches the collector
    // and then throws ClassCastException.
    flowCollector.emit(event)
    if ((event as FocusAreaEvent).fromTap) {
        // The caller's coroutine is suspended for the whole delay, so no other event is emitted in
        // between.
        delay(PrimaryStyle.delayMillis())
        flowCollector.emit(EnabledState.INSTANCE)
    }
}

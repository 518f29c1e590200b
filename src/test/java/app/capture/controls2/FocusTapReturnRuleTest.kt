/*
 * Runs DelayedStateCollector inside a flow builder, which passes it the collector, and gathers
 * every FocusEvent it emits with toList under runBlocking.
 */
package app.capture.controls2

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The focus-area rule of DelayedStateCollector (FocusController's tap channel): a focus area set
 * by a tap is shown, then falls back to EnabledState (no focus area) after the style's delay
 * (7 s, waited for in real time); one set by a long press stays.
 */
class FocusTapReturnRuleTest {

    private fun states(event: FocusEvent): List<FocusEvent> =
        runBlocking { flow<FocusEvent> { DelayedStateCollector(event, this) }.toList() }

    @Test
    fun tapFallsBackToEnabledStateLongPressStays() {
        val tap = FocusAreaEvent(null, true)
        val press = FocusAreaEvent(null, false)
        assertEquals(listOf(tap, EnabledState.INSTANCE), states(tap))
        // A long press emits its area once and nothing after it.
        assertEquals(listOf<FocusEvent>(press), states(press))
    }
}

/*
 * Calls a CaptureStateMapper through kotlinx.coroutines' combine over two single-value flows and
 * takes the first combined value, so each case checks exactly one mapper call. The kind passed to
 * the constructor selects the rule, and the argument types change with it. Kind 2 takes a Boolean
 * and a FlashStatus; kind 1 takes a list of sync states and a Boolean.
 */
package camera

import app.capture.CaptureState
import app.flash2.IdleStateOff
import app.flash2.ReadyState
import app.flash2.StandbyState
import flashstatus.FlashStatus
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The capture state rules of CaptureStateMapper, combined as the capture host combines them:
 * kind 2 turns a flash's activity and status into its sync state (inactive or mode 1: off, then
 * recharging: standby, then ready with the quality of its mode), and kind 1 turns the flashes'
 * sync states and the capturing flag into the capture state (any off flash: Initializing, then
 * any recharging one: Recharging, then Capturing or Ready).
 */
class CaptureStateRuleTest {

    @Suppress("UNCHECKED_CAST")
    private fun combined(kind: Int, first: Any?, second: Any?): Any? = runBlocking {
        // The mapper is cast to a two-argument suspend function, which combine calls with the
        // latest value of each flow. With one value per flow it is called once, and first()
        // returns that result.
        combine(flowOf(first), flowOf(second), CaptureStateMapper(null, kind) as suspend (Any?, Any?) -> Any?).first()
    }

    @Test
    fun flashStatusGivesItsSyncState() {
        // When inactive, a flash is off whatever its status. When active in mode 1 it is also off,
        // even while recharging.
        assertSame(IdleStateOff.INSTANCE, combined(2, false, FlashStatus(2, false)))
        assertSame(IdleStateOff.INSTANCE, combined(2, true, FlashStatus(1, true)))
        assertSame(StandbyState.INSTANCE, combined(2, true, FlashStatus(3, true)))
        // An active flash that is not recharging gives ReadyState(1) for mode 2 and ReadyState(2)
        // for mode 3. These are compared by equality, unlike the single-instance states.
        assertEquals(ReadyState(1), combined(2, true, FlashStatus(2, false)))
        assertEquals(ReadyState(2), combined(2, true, FlashStatus(3, false)))
    }

    @Test
    fun syncStatesGiveTheCaptureState() {
        val ready = ReadyState(1)
        val off = IdleStateOff.INSTANCE
        val standby = StandbyState.INSTANCE
        // One off flash decides the result even with capturing true and a ready flash present.
        assertSame(CaptureState.Initializing, combined(1, listOf(ready, standby, off), true))
        assertSame(CaptureState.Recharging, combined(1, listOf(ready, standby), true))
        assertSame(CaptureState.Capturing, combined(1, listOf(ready), true))
        assertSame(CaptureState.Ready, combined(1, listOf(ready, ReadyState(2)), false))
        // An empty list has no off or recharging flash, so with capturing false the state is
        // Ready.
        assertSame(CaptureState.Ready, combined(1, emptyList<Any>(), false))
    }
}

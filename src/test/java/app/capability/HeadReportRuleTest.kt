/*
 * Creates three capabilities for head 3 on one DeliveringBus and delivers each report type for
 * head 4, checking that nothing moved. It then delivers the same types for head 3 and checks each
 * value.
 */
package app.capability

import device.messages.HeadOnV2
import device.messages.MxEnergyV2Response
import device.messages.VideoLightEnableV22
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The report rule of a head's capabilities (several heads share one channel): its power
 * (MxEnergyV2Response), on/off (HeadOnV2, which also marks the head's switch as known) and
 * enable (VideoLightEnableV22) state take only the reports for its own head.
 */
class HeadReportRuleTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val bus = DeliveringBus()

    @After
    fun cancelScope() = scope.cancel()

    @Test
    fun eachCapabilityTakesOnlyItsOwnHeadsReport() {
        val power = UsageCapability(3, bus, scope)
        val on = AuthCapability(3, bus)
        val enable = EnableCapability(3, bus)

        bus.deliver(MxEnergyV2Response(4, 50))
        bus.deliver(HeadOnV2(4, true))
        bus.deliver(VideoLightEnableV22(4, true))
        assertNull(power.current)
        assertNull(on.current)
        // enabledState starts at false, not null, and a report for head 4 leaves it there.
        assertEquals(false, on.enabledState.current)
        assertNull(enable.current)

        bus.deliver(MxEnergyV2Response(3, 70))
        bus.deliver(HeadOnV2(3, false))
        bus.deliver(VideoLightEnableV22(3, true))
        assertEquals(RelativeIntensity(70), power.current)
        assertEquals(false, on.current)
        // HeadOnV2(3, false) still sets enabledState to true. It marks the switch as known
        // whatever its on value, while on itself takes false.
        assertEquals(true, on.enabledState.current)
        assertEquals(true, enable.current)
    }
}

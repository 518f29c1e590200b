/*
 * Each ModeValueHolder is built synchronously with runBlocking over a one-element flow of a
 * recording Sink. The holders use an Unconfined scope with its own Job, which finally cancels. The
 * test reads each holder's current value, writes through setValue and compares the sink's list of
 * writes. The temperature case, with a sink at 5000 and a start of 4300, tells the collector's
 * starting value apart from the device's.
 */
package app.devicegroups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import settings.PowerState
import values.NameSetter
import values.ValueSink

/**
 * How a flash group's settings are held (PowerFlowCollector wrapping each device capability in a
 * ModeValueHolder, as GroupLoader calls it): the kind comes from the collector, the setting reads
 * the collector's starting value until it is followed, a power setting (kinds 1 and 2) writes
 * On as true and anything else as false to the device, a kind 0 (temperature) setting writes its
 * value through unchanged.
 */
class GroupSettingWriteRuleTest {

    /** A device capability whose value can be followed and set. */
    private class Sink(start: Any?) : ValueSink, NameSetter {
        val state = MutableStateFlow(start)
        /**
         * Every written value, in order, unlike state, which keeps only the latest.
         */
        val written = mutableListOf<Any?>()
        override fun getValue(): Flow<*> = state
        override fun setValue(value: Any?) { written += value; state.value = value }
    }

    /**
     * The collector emits one holder for the single sink, and first() takes it.
     */
    private fun holder(sink: Sink, start: Any?, kind: Int, scope: CoroutineScope): ModeValueHolder = runBlocking {
        PowerFlowCollector(flowOf(sink), scope, start, kind).first() as ModeValueHolder
    }

    @Test
    fun powerIsWrittenAsOnFlagTemperaturePassesThrough() {
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        try {
            val power = Sink(false)
            val powerSetting = holder(power, PowerState.Off, 2, scope)
            // Off here agrees with the sink's false as well; the temperature case below is the one
            // that separates the two sources.
            assertSame(PowerState.Off, powerSetting.value.value)
            powerSetting.setValue(PowerState.On)
            powerSetting.setValue(PowerState.Off)
            // PowerState.On is written as true and Off as false, one write per setValue call.
            assertEquals(listOf<Any?>(true, false), power.written)

            val temperature = Sink(5000)
            val temperatureSetting = holder(temperature, 4300, 0, scope)
            // The value reads 4300, the collector's start, not the sink's 5000.
            assertEquals(4300, temperatureSetting.value.value)
            temperatureSetting.setValue(5600)
            // 5600 reaches the device unchanged, in a single write.
            assertEquals(listOf<Any?>(5600), temperature.written)
        } finally {
            scope.cancel()
        }
    }
}

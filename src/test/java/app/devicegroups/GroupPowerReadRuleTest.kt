/*
 * For kind 1 and then kind 2, a Sink starting at true is followed through PowerFlowCollector. The
 * test takes the first ModeValueHolder and waits for its value to read On, then flips the sink to
 * false and waits for Off. Each kind gets a child Job of runBlocking's job, cancelled in finally,
 * so the collector's following stops before the next kind and runBlocking can return. The 5-second
 * timeout turns a value that never arrives into a failure instead of a hang.
 */
package app.devicegroups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.Test
import settings.PowerState
import values.NameSetter
import values.ValueSink

/**
 * How a flash group's power is reported (PowerFlowCollector / ModeValueHolder, kinds 1 and 2 as
 * GroupLoadLambda and GroupLoader use them): once followed, a device's power flag reads On when
 * true and Off when false, as setValue writes them.
 */
class GroupPowerReadRuleTest {

    /**
     * setValue writes into the same state flow that getValue exposes, so a write is seen by
     * whoever follows the sink.
     */
    private class Sink(start: Any?) : ValueSink, NameSetter {
        val state = MutableStateFlow(start)
        override fun getValue(): Flow<*> = state
        override fun setValue(value: Any?) { state.value = value }
    }

    @Test
    fun powerFlagReadsAsOnOrOff() = runBlocking {
        withTimeout(5000) {
            for (kind in 1..2) {
                // The child Job lets this kind's coroutines be cancelled without cancelling
                // runBlocking itself.
                val job = Job(coroutineContext[Job])
                val scope = CoroutineScope(coroutineContext + job)
                try {
                    val sink = Sink(true)
                    // The holder starts at Off, so first { } waits until following has delivered
                    // the sink's true as On instead of reading the starting value.
                    val setting = PowerFlowCollector(flowOf(sink), scope, PowerState.Off, kind).first() as ModeValueHolder
                    assertSame(PowerState.On, setting.value.first { it == PowerState.On })
                    sink.state.value = false
                    assertSame(PowerState.Off, setting.value.first { it == PowerState.Off })
                } finally {
                    job.cancel()
                }
            }
        }
    }
}

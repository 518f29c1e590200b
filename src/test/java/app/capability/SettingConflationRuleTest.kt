/*
 * Runs UsageCapability for head 3 on a bus whose suspending send records the message and then
 * waits on one CompletableDeferred. The test completes that deferred to give the device's answer.
 */
package app.capability

import device.messages.MxEnergyV2
import device.messages.OutgoingMessage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KClass

/**
 * The send rule of a head setting (BaseFeature's conflated input channel, here UsageCapability's
 * power): values set while the device has not yet answered the last one are not queued; once it
 * answers, only the newest of them goes out.
 */
class SettingConflationRuleTest {

    private class Bus : bus.FlowUtils() {
        val answer = CompletableDeferred<Unit>()
        val sent = ArrayList<OutgoingMessage>()
        /**
         * Plain sends record nothing and subscriptions are ignored. Only suspending sends show in
         * sent, and no report reaches the capability.
         */
        override fun send(message: OutgoingMessage): Deferred<*>? = null
        override suspend fun sendSuspend(message: OutgoingMessage): Any? { sent.add(message); return answer.await() }
        override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>): DisposableHandle = DisposableHandle { }
    }

    @Test
    fun onlyTheNewestValueWaitsForTheDevicesAnswer() {
        // Unconfined runs the sending coroutine on the test thread until it suspends, so sent can
        // be checked without waiting. The Job lets cancel stop that coroutine.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        try {
            val bus = Bus()
            val power = UsageCapability(3, bus, scope)
            power.setValue(RelativeIntensity(10))
            power.setValue(RelativeIntensity(20))
            power.setValue(RelativeIntensity(30))
            // At this point only 10 has gone out, and its send is still waiting; 20 and 30 are
            // held back.
            assertEquals(listOf<Any>(MxEnergyV2(3, 10)), bus.sent)
            // Completing resumes the waiting send here on the test thread, and 30 then goes out.
            // Its own wait returns at once because the answer is already complete.
            bus.answer.complete(Unit)
            assertEquals(listOf<Any>(MxEnergyV2(3, 10), MxEnergyV2(3, 30)), bus.sent)
            assertEquals(RelativeIntensity(30), power.current)
        } finally {
            scope.cancel()
        }
    }
}

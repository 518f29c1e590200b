/*
 * DeviceNameCapability for "AA:01" is wired to a recording bus, to a DeviceNameManager over
 * in-memory preferences, and to an Unconfined scope. The scope runs the capability's coroutines on
 * the calling thread, which the assertions rely on to see each setValue already done. The bus
 * answers every send at once with a completed Deferred holding the current reply, so setting reply
 * decides whether the next rename is acknowledged. The scope is cancelled after each test.
 */
package app.device

import app.devicemanagement.DeviceNameManager
import app.prefs.MemoryPrefs
import app.prefs.PreferencesImpl
import device.messages.BleDeviceName
import device.messages.OutgoingMessage
import device.messages.Response
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KClass

/**
 * The rename rule of DeviceNameCapability: a blank name is ignored, a longer one is cut to the
 * manager's 23 characters; the device gets it without its "C1" prefix, and only when the device
 * acknowledges is the full name stored with the name manager; otherwise the pending name goes
 * back to the one before. Before any rename, the capability's value is the name the manager holds,
 * never the pending name's starting null.
 */
class DeviceRenameRuleTest {

    /** A channel that records what is sent and answers with [reply]. */
    private class Bus : bus.FlowUtils() {
        /**
         * Every outgoing message, in send order.
         */
        val sent = ArrayList<OutgoingMessage>()
        var reply: Response = Response.Acknowledged
        override fun send(message: OutgoingMessage): Deferred<*> {
            sent.add(message)
            return CompletableDeferred(reply)
        }
        /**
         * The rename path is expected to use send only; a call to sendSuspend fails the test.
         */
        override suspend fun sendSuspend(message: OutgoingMessage): Any? = throw AssertionError()
        override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>) = DisposableHandle { }
    }

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val prefs = MemoryPrefs()
    private val bus = Bus()
    private val manager = DeviceNameManager(PreferencesImpl(prefs))
    /**
     * The same address is used by storedName, so the stored name read back is the one this
     * capability writes.
     */
    private val capability = DeviceNameCapability("AA:01", bus, manager, scope)

    @After
    fun cancelScope() = scope.cancel()

    /**
     * The last message is cast to BleDeviceName, which throws ClassCastException if some other
     * message was sent last.
     */
    private fun lastSentName() = (bus.sent.last() as BleDeviceName).name

    /**
     * Reads the current value of the manager's name flow for "AA:01".
     */
    private fun storedName() = runBlocking { manager.getDeviceName("AA:01").first() }

    @Test
    fun sendsWithoutC1AndStoresTheFullNameOnlyWhenAcknowledged() {
        // "C1 Studio left" is sent as "Studio left", dropping the prefix and its space, while the
        // full name is stored once the device acknowledges.
        capability.setValue("C1 Studio left")
        assertEquals("Studio left", lastSentName())
        assertEquals("C1 Studio left", storedName())

        // From here on the device refuses renames.
        bus.reply = Response.NotAcknowledged
        capability.setValue("Backdrop")
        assertEquals("Backdrop", lastSentName())
        assertEquals("C1 Studio left", storedName())
        // After the refusal, the pending name falls back to the last acknowledged name.
        assertEquals("C1 Studio left", capability.pendingName.value)
    }

    @Test
    fun cutsToTheLimitAndIgnoresBlankNames() {
        // The limit is 23 characters, so "Key light over the backdrop" is cut to "Key light over
        // the back". That name has no C1 prefix, so the sent and stored names are the same.
        capability.setValue("Key light over the backdrop")
        assertEquals("Key light over the back", lastSentName())
        assertEquals("Key light over the back", storedName())

        capability.setValue("   ")
        // The blank name sends nothing; the single message is still the earlier rename.
        assertEquals(1, bus.sent.size)
        assertEquals("Key light over the back", capability.pendingName.value)
    }

    @Test
    fun beforeAnyRenameTheValueIsTheStoredName() = runBlocking {
        // The name is set on the manager directly, with no rename through the capability.
        manager.setName("AA:01", "Key light")
        assertEquals("Key light", capability.value.first())
    }
}

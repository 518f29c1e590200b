/*
 * Collects DeviceNameManager's name flow for A1 over an in-memory store on an unconfined
 * coroutine, then writes names for B2 and A1 with a yield after each. The test finally checks what
 * was seen, what the store holds and that cancelling the collector left no listener behind.
 */
package app.prefs

import app.devicemanagement.DeviceNameManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A kept preference read as a flow (DelegatedValueFlow, as DeviceNameManager uses it for device
 * names): the current value first (an unset name reads as ""), then the value again whenever
 * that key changes, not when another key does; names are kept under "renrirel:device:name:<id>";
 * closing the flow unregisters its listener.
 */
class PreferenceValueFlowRuleTest {

    @Test
    fun sendsCurrentNameThenItsChangesOnlyUntilClosed() = runBlocking {
        val prefs = MemoryPrefs()
        val names = DeviceNameManager(PreferencesImpl(prefs))
        val seen = mutableListOf<Any?>()
        // Unconfined runs the collector on this thread until it suspends, so each store
        // notification reaches seen before the next write.
        val job = launch(Dispatchers.Unconfined) { names.getDeviceName("A1").collect { seen += it } }
        yield()
        // A change to B2 must add nothing, which is why seen holds only A1's three values.
        names.setName("B2", "Other flash")
        yield()
        names.setName("A1", "Key light")
        yield()
        names.setName("A1", "Rim light")
        yield()
        assertEquals(listOf("", "Key light", "Rim light"), seen)
        assertEquals("Rim light", prefs.values["renrirel:device:name:A1"])
        assertEquals("Other flash", prefs.values["renrirel:device:name:B2"])

        job.cancel()
        // join waits until cancellation completes, so the unregister has run before listeners is
        // checked.
        job.join()
        assertTrue("closing the flow must unregister its listener", prefs.listeners.isEmpty())
    }
}

/*
 * Saves flash descriptions through DescriptionRepository into an in-memory preferences store. It
 * checks both the published list and the stored keys, then builds a fresh repository over the same
 * store to check the read-back. The test context and every repository share one MemoryPrefs
 * instance, which is what lets the second repository see the first one's writes.
 */
package app.devicemanagement

import android.content.ContextWrapper
import android.content.SharedPreferences
import app.prefs.ContextHolder
import app.prefs.MemoryPrefs
import camera.threading.SensorDispatchers
import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The store rule of the flashes the user added (DescriptionRepository.saveDescription, serialized
 * by DescribeDeviceCoroutine): a description is kept under "description-<address>" and published
 * in the list, a second one for the same address replaces the first, and on the next start the
 * stored descriptions are read back with their address and model code.
 */
class KnownDeviceStoreRuleTest {

    private val prefs = MemoryPrefs()
    /**
     * ContextWrapper with no base context: only the package name and the preferences lookup are
     * overridden, and every preferences name resolves to the same MemoryPrefs.
     */
    private val context = object : ContextWrapper(null) {
        override fun getPackageName() = "test"
        override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences = prefs
    }

    /**
     * Dispatchers.Unconfined runs work the repository launches in the calling thread until its
     * first suspension.
     */
    private fun repository() =
        DescriptionRepository(SensorDispatchers(), CoroutineScope(Dispatchers.Unconfined), ContextHolder(context), Json)

    /**
     * Calls the suspend saveDescription in its compiled form, passing the current continuation; it
     * either returns its result at once or suspends and resumes that continuation later, and
     * runBlocking waits in both cases.
     */
    private fun DescriptionRepository.save(description: RenrirelBleDeviceDescription) = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { DescriptionRepository.saveDescription(this@save, description, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun DescriptionRepository.listed() =
        (descriptions.value as List<RenrirelBleDeviceDescription>).map { it.address to it.hwid }.sortedBy { it.first }

    @Test
    fun keepsOnePerAddressAndReadsThemBackOnTheNextStart() {
        val repository = repository()
        repository.save(RenrirelBleDeviceDescription("AA:01", 161))
        repository.save(RenrirelBleDeviceDescription("BB:02", 30))
        // Same address as the first save: 150 must replace 161 rather than add a third entry.
        repository.save(RenrirelBleDeviceDescription("AA:01", 150))

        assertEquals(listOf("AA:01" to 150, "BB:02" to 30), repository.listed())
        assertEquals(setOf("description-AA:01", "description-BB:02"), prefs.values.keys)
        // A new repository starts only from what is in prefs, so the list must match without any
        // save.
        assertEquals(listOf("AA:01" to 150, "BB:02" to 30), repository().listed())
    }
}

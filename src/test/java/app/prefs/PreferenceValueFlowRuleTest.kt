package app.prefs

import android.content.SharedPreferences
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

    /** In-memory SharedPreferences that, like Android's, tells listeners about keys whose value changed. */
    private class MemoryPrefs : SharedPreferences {
        val values = HashMap<String, Any?>()
        val listeners = LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener>()
        override fun getAll(): Map<String, *> = HashMap(values)
        override fun getString(key: String, defValue: String?) = values[key] as String? ?: defValue
        override fun getStringSet(key: String, defValues: Set<String>?) = defValues
        override fun getInt(key: String, defValue: Int) = defValue
        override fun getLong(key: String, defValue: Long) = defValue
        override fun getFloat(key: String, defValue: Float) = defValue
        override fun getBoolean(key: String, defValue: Boolean) = defValue
        override fun contains(key: String) = key in values
        override fun registerOnSharedPreferenceChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener) { listeners += l }
        override fun unregisterOnSharedPreferenceChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener) { listeners -= l }
        override fun edit(): SharedPreferences.Editor = object : SharedPreferences.Editor {
            val pending = HashMap<String, Any?>()
            override fun putString(key: String, value: String?) = apply { pending[key] = value }
            override fun putStringSet(key: String, values: Set<String>?) = this
            override fun putInt(key: String, value: Int) = this
            override fun putLong(key: String, value: Long) = this
            override fun putFloat(key: String, value: Float) = this
            override fun putBoolean(key: String, value: Boolean) = this
            override fun remove(key: String) = this
            override fun clear() = this
            override fun commit(): Boolean { apply(); return true }
            override fun apply() {
                val changed = pending.filter { (k, v) -> values[k] != v }.keys
                values.putAll(pending)
                changed.forEach { k -> listeners.toList().forEach { it.onSharedPreferenceChanged(this@MemoryPrefs, k) } }
            }
        }
    }

    @Test
    fun sendsCurrentNameThenItsChangesOnlyUntilClosed() = runBlocking {
        val prefs = MemoryPrefs()
        val names = DeviceNameManager(PreferencesImpl(prefs))
        val seen = mutableListOf<Any?>()
        val job = launch(Dispatchers.Unconfined) { names.getDeviceName("A1").collect { seen += it } }
        yield()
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
        job.join()
        assertTrue("closing the flow must unregister its listener", prefs.listeners.isEmpty())
    }
}

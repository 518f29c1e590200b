package app.device

import android.content.SharedPreferences
import app.devicemanagement.DeviceNameManager
import app.prefs.PreferencesImpl
import device.messages.OutgoingMessage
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
 * DeviceNameCapability (first commit): the pending name "starts as null so the merged flow emits
 * nothing from the pending side until a name is set": before any rename, the capability's value
 * is the name the manager holds, never null.
 */
class DeviceNamePendingRuleTest {

    private class Prefs : SharedPreferences, SharedPreferences.Editor {
        val values = HashMap<String, Any?>()
        override fun getAll(): MutableMap<String, *> = values
        override fun getString(key: String?, defValue: String?) = values[key] as String? ?: defValue
        override fun getStringSet(key: String?, defValues: MutableSet<String>?) = defValues
        override fun getInt(key: String?, defValue: Int) = defValue
        override fun getLong(key: String?, defValue: Long) = defValue
        override fun getFloat(key: String?, defValue: Float) = defValue
        override fun getBoolean(key: String?, defValue: Boolean) = defValue
        override fun contains(key: String?) = values.containsKey(key)
        override fun edit(): SharedPreferences.Editor = this
        override fun registerOnSharedPreferenceChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener?) {}
        override fun unregisterOnSharedPreferenceChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener?) {}
        override fun putString(key: String?, value: String?) = apply { values[key!!] = value }
        override fun putStringSet(key: String?, values: MutableSet<String>?) = this
        override fun putInt(key: String?, value: Int) = this
        override fun putLong(key: String?, value: Long) = this
        override fun putFloat(key: String?, value: Float) = this
        override fun putBoolean(key: String?, value: Boolean) = this
        override fun remove(key: String?) = this
        override fun clear() = this
        override fun commit() = true
        override fun apply() {}
    }

    private class Bus : bus.FlowUtils() {
        override fun send(message: OutgoingMessage): Deferred<*> = CompletableDeferred(Unit)
        override suspend fun sendSuspend(message: OutgoingMessage): Any? = throw AssertionError()
        override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>) = DisposableHandle { }
    }

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun cancelScope() = scope.cancel()

    @Test
    fun beforeAnyRenameTheValueIsTheStoredName() = runBlocking {
        val manager = DeviceNameManager(PreferencesImpl(Prefs()))
        manager.setName("AA:01", "Key light")
        val capability = DeviceNameCapability("AA:01", Bus(), manager, scope)
        assertEquals("Key light", capability.value.first())
    }
}

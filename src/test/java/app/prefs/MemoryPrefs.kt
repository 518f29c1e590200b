/*
 * Keeps preferences for the flow tests in a HashMap and a listener set that the tests inspect
 * directly: values shows what was written, listeners whether a flow unregistered. Writes go
 * through an editor whose pending map is merged into values on apply or commit, after which every
 * listener hears each key whose value changed.
 */
package app.prefs

import android.content.SharedPreferences

/**
 * Test support: SharedPreferences held in memory; strings are kept, an edit is applied on apply or
 * commit, and the registered listeners hear of each key whose value changed.
 */
internal class MemoryPrefs : SharedPreferences {
    /**
     * Only putString reaches this map; every other typed read returns its default.
     */
    val values = HashMap<String, Any?>()
    val listeners = LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener>()
    /**
     * Hands out a copy, so callers cannot change the stored values through it.
     */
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
        // Each editor has its own pending map, so nothing it puts is visible until apply or
        // commit.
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
            // Changed keys are found before merging so each is compared with its old value;
            // writing "Key light" twice to one key notifies only once.
            val changed = pending.filter { (k, v) -> values[k] != v }.keys
            values.putAll(pending)
            // Listeners are walked over a copy, so one may unregister itself during its callback
            // without breaking the loop.
            changed.forEach { k -> listeners.toList().forEach { it.onSharedPreferenceChanged(this@MemoryPrefs, k) } }
        }
    }
}

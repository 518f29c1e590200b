/*
 * Checks the permission lists BleConstants builds at two API levels. It fakes
 * Build.VERSION.SDK_INT and loads a private copy of the class, so the class's static initializer
 * runs again under the faked value. listsAt restores the real level in finally. The test compares
 * both lists, in order, at API 30 and at API 31.
 */
package app.bluetooth2

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Which Bluetooth permissions the app asks for on this Android version (BleConstants, read by the scan
 * and connect gates): from API 31 BLUETOOTH_CONNECT / BLUETOOTH_SCAN; below it BLUETOOTH, and for a scan
 * also fine location and BLUETOOTH_ADMIN. The lists are fixed when the class loads, so each level loads
 * a fresh copy of the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BlePermissionsBySdkRuleTest {

    /** CONNECT_PERMISSIONS and SCAN_PERMISSIONS as BleConstants sets them when loaded at [sdk]. */
    private fun listsAt(sdk: Int): Pair<List<String>, List<String>> {
        // The real level, which the finally block puts back.
        val saved = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            val parent = BleConstants::class.java.classLoader!!
            val name = BleConstants::class.java.name
            // Reads the class's bytecode from the parent loader's resources, so that a second
            // class with the same name can be defined.
            val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
            val fresh = object : ClassLoader(parent) {
                // Only BleConstants is defined from those bytes. Every other class, Build
                // included, comes from the parent, so the copy sees the faked SDK_INT.
                override fun loadClass(n: String, resolve: Boolean): Class<*> =
                    if (n == name) findLoadedClass(n) ?: defineClass(n, bytes, 0, bytes.size) else super.loadClass(n, resolve)
            }
            // Passing true initialises the copy now, while SDK_INT is still faked.
            val cls = Class.forName(name, true, fresh)
            fun list(field: String) = (cls.getField(field).get(null) as Array<*>).map { it as String }
            return list("CONNECT_PERMISSIONS") to list("SCAN_PERMISSIONS")
        } finally {
            // Restored even if loading fails, so later tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", saved)
        }
    }

    @Test
    fun api31AndUpAskForConnectAndScanOlderOnesForLegacyBluetoothAndLocation() {
        assertEquals(
            listOf("android.permission.BLUETOOTH") to
                listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"),
            listsAt(30),
        )
        assertEquals(
            listOf("android.permission.BLUETOOTH_CONNECT") to listOf("android.permission.BLUETOOTH_SCAN"),
            listsAt(31),
        )
    }
}

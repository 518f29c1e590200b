/*
 * Forces Build.VERSION.SDK_INT with Robolectric's ReflectionHelpers. It then reads
 * RuntimePermissions' three public static lists from a copy of the class defined by a child class
 * loader, so the class's static initializer runs again at the forced level. The saved level is
 * restored whether or not the read succeeds.
 */
package permissions

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Which permissions the permissions screen asks for (RuntimePermissions, read by its camera,
 * Bluetooth and location rows): always CAMERA; from API 31 fine and coarse location and
 * BLUETOOTH_CONNECT / BLUETOOTH_SCAN, below it fine location only and no Bluetooth permission.
 * The lists are fixed when the class loads, so each level loads a fresh copy of the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuntimePermissionsBySdkRuleTest {

    /** cameraPermissions, locationPermissions and bluetoothPermissions as loaded at [sdk]. */
    private fun listsAt(sdk: Int): List<List<String>> {
        val saved = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            val parent = RuntimePermissions::class.java.classLoader!!
            val name = RuntimePermissions::class.java.name
            // The bytes come from the class's own resource in its loader, so the copy is defined
            // from the same compiled class the test run already uses.
            val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
            val fresh = object : ClassLoader(parent) {
                // Only RuntimePermissions is defined by this loader; every other class is
                // delegated to the parent, so the copy sees the same Build whose field was set
                // above. findLoadedClass stops a second request for the name from defining the
                // class twice, which would throw a LinkageError.
                override fun loadClass(n: String, resolve: Boolean): Class<*> =
                    if (n == name) findLoadedClass(n) ?: defineClass(n, bytes, 0, bytes.size) else super.loadClass(n, resolve)
            }
            // Passing true initializes the class now, so its lists are built while SDK_INT still
            // holds the forced level.
            val cls = Class.forName(name, true, fresh)
            return listOf("cameraPermissions", "locationPermissions", "bluetoothPermissions")
                .map { field -> (cls.getField(field).get(null) as List<*>).map { it as String } }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", saved)
        }
    }

    @Test
    fun api31AndUpAddCoarseLocationAndBluetoothOlderOnesFineLocationOnly() {
        assertEquals(
            listOf(
                listOf("android.permission.CAMERA"),
                listOf("android.permission.ACCESS_FINE_LOCATION"),
                emptyList(),
            ),
            listsAt(30),
        )
        assertEquals(
            listOf(
                listOf("android.permission.CAMERA"),
                listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"),
            ),
            listsAt(31),
        )
    }
}

/*
 * Uses Robolectric's shadow application to deny and grant BLUETOOTH_SCAN without the
 * PermissionCache knowing, and checks the cached state object after each change. The grant comes
 * after the first getStatus, so the cache still reads false before refresh only if it kept the
 * first result.
 */
package permission

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PermissionCache rule BleController's permission gates rest on: a permission's state is checked once
 * and kept (a grant is not seen until refresh), and refresh writes the new result into the same state
 * object, so collectors already holding it see the change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionCacheRuleTest {
    @Test
    fun stateIsCheckedOnceAndRefreshUpdatesTheHeldState() {
        val context = RuntimeEnvironment.getApplication()
        val scan = Manifest.permission.BLUETOOTH_SCAN
        shadowOf(context).denyPermissions(scan)
        val cache = PermissionCache(context)
        val held = cache.getStatus(scan)
        assertEquals(false, held.value)

        shadowOf(context).grantPermissions(scan)
        assertEquals(false, cache.getStatus(scan).value)

        cache.refresh(scan)
        // This is an identity check, not just a check for equal content: the state taken before
        // the grant must be the same object that refresh updated.
        assertSame(held, cache.getStatus(scan))
        assertEquals(true, held.value)

        shadowOf(context).denyPermissions(scan)
        cache.refresh(scan)
        assertEquals(false, held.value)
    }
}

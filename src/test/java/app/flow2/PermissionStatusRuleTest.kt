/*
 * Combines one-value flows of the permission state and the feature switch with
 * PermissionsFlowLambda and takes the first combined value. It does this for every pair of inputs,
 * for kinds 0 and 3.
 */
package app.flow2

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How the permissions screen explains a row (PermissionsFlowLambda as PermissionViewModel and
 * FlashController combine it): kind 0 gives AccessDenied whenever the permission is refused, even
 * with the feature on, else Off when the feature is off, else On; kind 3 flags only a feature
 * that is on while its permission is refused.
 */
class PermissionStatusRuleTest {

    private fun combined(kind: Int, granted: Boolean, on: Boolean): Any? = runBlocking {
        // The lambda object is cast to a two-argument suspend function type so combine can call
        // it; its first constructor argument is null.
        combine(flowOf(granted), flowOf(on), PermissionsFlowLambda(null, kind) as suspend (Any?, Any?) -> Any?).first()
    }

    @Test
    fun refusalWinsOverOffAndOnlyAGrantedEnabledRowIsOn() {
        assertEquals(PermissionStatus.AccessDenied, combined(0, granted = false, on = true))
        assertEquals(PermissionStatus.AccessDenied, combined(0, granted = false, on = false))
        assertEquals(PermissionStatus.Off, combined(0, granted = true, on = false))
        assertEquals(PermissionStatus.On, combined(0, granted = true, on = true))
    }

    @Test
    fun onlyAnEnabledFeatureWithARefusedPermissionIsFlagged() {
        assertEquals(
            listOf(true, false, false, false),
            listOf(false to true, false to false, true to false, true to true).map { (granted, on) -> combined(3, granted, on) },
        )
    }
}

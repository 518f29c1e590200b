/*
 * Sets six permission keys to true in a single setAll call on the view model's store: Bluetooth
 * scan and connect, fine and coarse location, camera and notifications. It then returns, observing
 * nothing afterwards. Keys outside this array are left as they were.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import permissionstate.BluetoothConnectPermission
import permissionstate.BluetoothScanPermission
import permissionstate.CameraPermission
import permissionstate.CoarseLocationPermission
import permissionstate.FineLocationPermission
import permissionstate.NotificationPermission
import permissionstate.PermissionKey

class PermissionStateCollector(
    val viewModel: PermissionsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.permissionStore
        val keys = arrayOf<PermissionKey>(
            BluetoothScanPermission,
            BluetoothConnectPermission,
            FineLocationPermission,
            CoarseLocationPermission,
            CameraPermission,
            NotificationPermission,
        )
        store.setAll(keys, true)
    }
}

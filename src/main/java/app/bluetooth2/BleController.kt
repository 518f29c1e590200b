package app.bluetooth2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import permission.PermissionCache
import app.bluetooth.BluetoothStateFlow
import sharing.SharingDefaults
import util.ColorMath
import kotlinx.coroutines.flow.transformLatest

/**
 * The suppression covers the whole class, so adapter calls here are not lint-checked for
 * permission.
 */
@SuppressLint("MissingPermission")
class BleController(
    @JvmField val adapter: BluetoothAdapter?,
    permissionManager: PermissionCache,
    @JvmField val bleHandler: Handler,
    @JvmField val context: Context,
    appScope: CoroutineScope,
) {

    // ── Permissions ───────────────────────────────────────────────────────────

    fun requirePermissions(vararg permissions: String) {
        // Stops at the first denied permission, so later entries are not checked once one fails.
        permissions.forEach { permission ->
            if (!ColorMath.hasPermission(context, permission)) {
                // The exception carries code 2, which keeps a denied permission apart from the
                // status failures raised with code 0.
                throw GattException(
                    "$permission permission is denied",
                    2
                )
            }
        }
    }

    // ── Internals ─────────────────────────────────────────────────────────────

    @JvmField val pendingCallbacks = LinkedHashMap<Any, Any>()

    // ── State ─────────────────────────────────────────────────────────────────

    // Status of every required permission, combined into one list
    val permissionStates =
        combine(BleConstants.CONNECT_PERMISSIONS.map { permissionManager.getStatus(it) }) { it.toList() }

    /**
     * Starts as Unknown until the combined permission and adapter flows emit a value.
     */
    val adapterState: StateFlow<BluetoothState> =
        permissionStates.transformLatest(BluetoothStateFlow(null, this, 1))
            .stateIn(appScope, SharingDefaults.started, BluetoothState.Unknown)

    /**
     * Derived from adapterState, so bonded devices are recomputed whenever the adapter state
     * changes; starts empty.
     */
    val bondedState: StateFlow<List<Any?>> =
        adapterState.transformLatest(BluetoothStateFlow(null, this, 2))
            .stateIn(appScope, SharingDefaults.started, emptyList())

    // ── Events ────────────────────────────────────────────────────────────────

    val events = MutableSharedFlow<Any?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Only GATT_SUCCESS maps to null; every other status, including unknown codes, becomes an
     * exception.
     */
    fun toStatusError(status: Int): BaseGattException? =
        if (status == BluetoothGatt.GATT_SUCCESS) null
        else GattException("Operation status $status", 0)

    // ── Callback ──────────────────────────────────────────────────────────────

    private val bleCallback = ScanResultCallback(controller = this)
}

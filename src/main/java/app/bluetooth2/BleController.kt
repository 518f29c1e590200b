/*
 * Wraps a possibly missing Bluetooth adapter and turns its status into hot state flows kept alive
 * in the app scope. Permission statuses are combined into one list that drives the adapter state,
 * and each adapter state in turn drives the bonded-device list; each stage restarts its inner flow
 * when its input changes. Scan results travel over a small shared event flow, and starting and
 * stopping a scan go through one callback object built from this controller.
 */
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
import kotlinx.coroutines.flow.SharingStarted
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import app.bluetooth.StartScanCoroutine
import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.bluetooth.FeatureBluetoothConnection.instance as FeatureBluetoothConnection
import kotlin.time.Duration.Companion.seconds

/**
 * Permission lint is silenced for the whole class, so runtime checks come from requirePermissions
 * and the permission flag passed to the adapter flow.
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
        // Checks in the given order and throws on the first denied permission, so later ones are
        // not checked; an empty argument list passes.
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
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
     * Each new permission list cancels the previous adapter flow and starts one that is told true
     * only if every status equals true, so a null status counts as denied; collectors see Unknown
     * until the first value.
     */
    @JvmField val adapterState: StateFlow<BluetoothState> =
        permissionStates.transformLatest { emitAll(BluetoothStateFlow.Adapter(this@BleController, it.all { granted -> granted == true }).flow.map { s -> s as BluetoothState }) }
            .stateIn(appScope, SharingStarted.Eagerly, BluetoothState.Unknown)

    /**
     * Recomputes the bonded devices for every adapter state, dropping the previous device flow;
     * starts as an empty list.
     */
    @JvmField val bondedState: StateFlow<List<Any?>> =
        adapterState.transformLatest { emitAll(BluetoothStateFlow.Devices(this@BleController, it).flow.map { s -> s as List<Any?> }) }
            .stateIn(appScope, SharingStarted.Eagerly, emptyList())

    // ── Events ────────────────────────────────────────────────────────────────

    @JvmField val events = MutableSharedFlow<Any?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * GATT_SUCCESS maps to no error; any other status becomes an exception carrying the raw
     * number, for example 8 gives "Operation status 8".
     */
    fun toStatusError(status: Int): BaseGattException? =
        if (status == BluetoothGatt.GATT_SUCCESS) null
        else GattException("Operation status $status", 0)

    // ── Callback ──────────────────────────────────────────────────────────────

    @JvmField val bleCallback = ScanResultCallback(this)

    /**
     * Same object as bleCallback, so a scan started under either name can be stopped with the
     * other.
     */
    @JvmField val scanCallback = bleCallback

    // ── Scan ──────────────────────────────────────────────────────────────────

    /** Devices found while a scan runs, as the scan callback reports them. */
    val scanResults: SharedFlow<Any?> get() = events

    /** How often the list of scanned devices is re-evaluated, so stale devices drop out. */
    val scanRefreshInterval = 1.seconds

    fun startScan() {
        // Calls the scan-start body directly with Unit instead of launching it in a coroutine
        // scope.
        StartScanCoroutine(this, null).invokeSuspend(Unit)
    }

    /** Stops the scan; without an adapter or LE scanner there is nothing to stop. */
    fun stopScan() {
        FeatureLogger.log(FeatureBluetoothConnection, LogLevel.Debug, "Stopping device discovery..")
        // Android matches a running scan by its callback instance, so this has to be the same
        // bleCallback the scan was started with.
        adapter?.bluetoothLeScanner?.stopScan(bleCallback)
    }
}

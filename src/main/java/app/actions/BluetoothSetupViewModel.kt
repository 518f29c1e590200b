/*
 * Builds the state for a Bluetooth setup screen from permission, adapter and location status and
 * from the devices known to the device manager. Each input becomes a flow held in viewModelScope.
 * Four of those flags are combined into a readiness flow. Readiness decides through
 * transformLatest whether scanner results are collected. Readiness, scan results, device ids and
 * device items are then combined and folded by DeviceListBuilder into one list, exposed as state.
 * The builder reads actions and isLocationRequired from this object, so both must be assigned
 * before state is built, as the init order does.
 */
package app.actions

import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.devicemanagement.DeviceDiscovery as BleDeviceManager
import app.bluetooth.ConnectionFlowHolder as BleScanner
import app.bluetooth2.BleController as BluetoothController
import app.bluetooth2.SuspendBlockAdapter as CombinedFlow
import app.camera.device2.ActionReference as ViewModelCallback
import com.renrirel.capture.R
import permissions.RuntimePermissions
import app.devices3.CombinedDeviceTypes as DeviceManager
import app.support.SupportEndpoints as Environment
import app.device.BluetoothDevice2
import checks.checkLocationState
import app.location.locationEnabledFlow
import kotlinx.coroutines.flow.map
import functions.StateMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import permission.PermissionCache as PermissionManager
import app.sharing.SharingDefaults as Sharing
import app.state.mapState
import app.actions.ActionRunner as LocationActionCallback
import app.actions.DefaultTimeouts.defaultTimeout as SETUP_DELAY
import timing.settle

class BluetoothSetupViewModel(
    val context: Context,
    val scanner: BleScanner,
    @JvmField
    val bluetoothManager: BluetoothController,
    locationManager: LocationManager,
    deviceManager: DeviceManager,
    @JvmField
    val environment: Environment,
    @JvmField
    val bleDeviceManager: BleDeviceManager,
    val permissionManager: PermissionManager,
) : ViewModel() {
    // Before Android 12 BLE scanning also needs location permission and location turned on.
    @JvmField
    val isLocationRequired: Boolean
    /**
     * Ids of the device manager's devices; distinctUntilChanged drops an emission whose id list
     * equals the previous one, so collectors react only to a real change.
     */
    val deviceIds: Flow<Any?>
    val locationPermission: StateFlow<Boolean>
    val locationEnabled: StateFlow<Boolean>
    val bluetoothEnabled: StateFlow<Boolean>
    val bleDeviceItems: Flow<Any?>
    @JvmField
    val knownDevices: LinkedHashSet<Any>
    val isReady: Flow<Any?>
    val actions: List<SetupAction>
    val scanResults: Flow<Any?>
    @JvmField
    val state: StateFlow<Any?>
    @JvmField
    val events: MutableLiveData<Any>

    init {
        val sdkInt = Build.VERSION.SDK_INT
        // API level 31 is Android 12, so an API 30 device gets true and API 31 or later gets
        // false.
        isLocationRequired = sdkInt < 31
        deviceIds = deviceManager.devices.map { devices -> devices.map { (it as BluetoothDevice2).id } }.distinctUntilChanged()
        locationPermission = permissionManager.getStatus("android.permission.ACCESS_FINE_LOCATION") as StateFlow<Boolean>
        // Seeded with checkLocationState so the StateFlow has a current value before the location
        // flow first emits.
        locationEnabled = locationEnabledFlow(locationManager, context)
            .stateIn(
                viewModelScope,
                Sharing.started,
                checkLocationState(locationManager),
            )
            .mapState(viewModelScope, StateMappers.location)

        val bluetoothPermission: StateFlow<Boolean>
        // From API 31 the flag combines every runtime Bluetooth permission state; its starting
        // value is true only when all of them are granted at this moment, so one denied permission
        // gives false.
        if (sdkInt >= 31) {
            val permissionStates = RuntimePermissions.bluetoothPermissions.map { permissionManager.getState(it) as StateFlow<Boolean> }
            val flowArray = permissionStates.toList().toTypedArray<Flow<Boolean>>()
            bluetoothPermission = (CombinedFlow(flowArray, 13) as Flow<Boolean>).stateIn(
                viewModelScope,
                Sharing.started,
                permissionStates.map { it.value }.all { it },
            )
        } else {
            // Below API 31 no runtime Bluetooth permission is asked, so this stays true and the
            // matching action always reads as done.
            bluetoothPermission = MutableStateFlow(true)
        }

        bluetoothEnabled = bluetoothManager.adapterState.mapState(viewModelScope, StateMappers.bluetooth)
        // Folds each device list against the previously built items, starting from an empty list,
        // so kind 1 can reuse an item whose id is already there.
        bleDeviceItems = deviceManager.devices.scan(emptyList<Any?>(), DeviceListBuilder(this, 1))
        knownDevices = LinkedHashSet()
        // Runs in viewModelScope, so this collection is cancelled together with the view model.
        viewModelScope.launch(block = LocationTimeCollector(this))
        // Argument order is location enabled, Bluetooth enabled, Bluetooth permission, location
        // permission; repeated results are dropped before settle applies SETUP_DELAY.
        isReady = (
            combine(
                locationEnabled,
                bluetoothEnabled,
                bluetoothPermission,
                locationPermission,
                ReadyFlagsLambda(this, null) as suspend (Boolean, Boolean, Boolean, Boolean) -> Boolean,
            )
        ).distinctUntilChanged().settle(SETUP_DELAY, StateMappers.settleFallback)

        // Gives three rows, or five when isLocationRequired adds the two location rows; the first
        // row's state is a constant true, so it never waits on any system condition.
        actions = buildList {
            add(
                SetupAction(
                    R.string.action_turn_on_your_device,
                    R.drawable.ic_power_on,
                    R.string.empty,
                    MutableStateFlow(true),
                )
            )
            add(
                SetupAction(
                    R.string.action_bluetooth_permission,
                    R.drawable.ic_bluetooth,
                    R.string.allow,
                    bluetoothPermission,
                    ViewModelCallback(this@BluetoothSetupViewModel, 28),
                )
            )
            // Besides its own state, this row also receives bluetoothPermission.
            add(
                SetupAction(
                    R.string.action_turn_on_ble,
                    R.drawable.ic_bluetooth,
                    R.string.turn_on,
                    bluetoothEnabled,
                    ViewModelCallback(this@BluetoothSetupViewModel, 29),
                    bluetoothPermission,
                )
            )

            if (isLocationRequired) {
                add(
                    SetupAction(
                        R.string.action_location_permission,
                        R.drawable.ic_location,
                        R.string.allow,
                        locationPermission,
                        LocationActionCallback(this@BluetoothSetupViewModel, 0),
                    )
                )
                add(
                    SetupAction(
                        R.string.action_turn_on_location,
                        R.drawable.ic_location,
                        R.string.turn_on,
                        locationEnabled,
                        LocationActionCallback(this@BluetoothSetupViewModel, 1),
                    )
                )
            }
        }

        // Each new readiness value cancels the collection started for the previous one, so
        // scanning stops as soon as readiness becomes false.
        scanResults = isReady.transformLatest(
            DeviceListBuilder(this, 2) as suspend FlowCollector<Any?>.(Any?) -> Unit
        )
        // The fold gets the previously shown list as its accumulator. stateIn starts from an empty
        // list, so collectors see an empty list until the first combined value is processed.
        state = (
            combine(
                isReady,
                scanResults,
                deviceIds,
                bleDeviceItems,
                CombinedStateLambda(null) as suspend (Any?, Any?, Any?, Any?) -> CombinedState,
            )
        ).distinctUntilChanged().scan(emptyList<Any?>(), DeviceListBuilder(this, 0))
            .stateIn(
                viewModelScope,
                Sharing.started,
                emptyList<Any?>(),
            )
        events = MutableLiveData()
    }
}

/*
 * Exposes onboarding state for three areas, each as an OnboardingUiState built from flows rooted
 * in the injected managers. The areas are camera permissions, Bluetooth permissions with adapter
 * state, and location. Permission statuses are read through PermissionCache and merged into one
 * flow per group. Bluetooth adapter state is mapped in viewModelScope, and location state combines
 * the Bluetooth permission flow with the location-enabled flow. Click handlers reach the screen
 * through a channel-backed events flow.
 */
package app.flow2

import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.collect.DelayedCollector as SimpleFlowAdapter3
import app.bluetooth2.BleController
import app.bluetooth2.SuspendBlockAdapter as CombinedStatusFlow
import app.flow2.MappedFlow as PermissionActionFlow
import app.camera.device2.ActionReference
import app.location.locationEnabledFlow
import app.preview.CaptureStepFunction
import app.sharing.SharingDefaults
import app.state.mapState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import permission.PermissionCache
import permissions.RuntimePermissions
import com.renrirel.capture.R

class PermissionViewModel(
    context: Context,
    @JvmField val bluetoothManager: BleController,
    val permissionManager: PermissionCache,
    locationManager: LocationManager
) : ViewModel() {

    /**
     * The status flow of every camera permission is gathered into one array and merged into a
     * single flow.
     */
    private val cameraFlow = RuntimePermissions.cameraPermissions
        .map(permissionManager::getStatus)
        .toTypedArray()
        .let { CombinedStatusFlow(it, 12) }

    private val bluetoothFlow = RuntimePermissions.bluetoothPermissions
        .map(permissionManager::getStatus)
        .toTypedArray()
        .let { CombinedStatusFlow(it, 11) }

    /**
     * Mapped with viewModelScope, so the Bluetooth callback, status and handler flows below all
     * share this one source.
     */
    private val bluetoothState = bluetoothManager.adapterState.mapState(
        viewModelScope,
        CaptureStepFunction.bluetoothStateTransform
    )

    private val locationFlow = locationEnabledFlow(
        locationManager,
        context
    ).let { SimpleFlowAdapter3(it, 16) }

    /**
     * Combines the Bluetooth permission status with whether location is enabled. Until the first
     * combined value arrives, readers see PermissionStatus.Off.
     */
    val locationState = combine(
        bluetoothFlow,
        locationFlow,
        PermissionsFlowLambda(null, 0) as suspend (Any?, Any?) -> PermissionStatus
    ).stateIn(
        scope = viewModelScope,
        started = SharingDefaults.started,
        initialValue = PermissionStatus.Off
    )

    val isOnFlow = cameraFlow.asLiveData()

    private val eventChannel = Channel<Any>()

    /**
     * receiveAsFlow hands each event to only one collector, so a second collector would split the
     * events with the first.
     */
    val events = eventChannel.receiveAsFlow()

    /** Hands an event to the screen from a click handler, waiting in viewModelScope until it is taken. */
    fun sendEvent(event: Any) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * The camera UI uses fixed button text and a fixed action, while the Bluetooth and location
     * UIs take their text and handlers from their state flows.
     */
    val cameraState = OnboardingUiState(
        cameraFlow,
        R.string.camera_permissions_explanation,
        flowOf(R.string.camera_permissions_btn),
        R.string.permission_allowed,
        flowOf(ActionReference(this, 24)),
        R.drawable.ic_camera,
        R.drawable.ic_library
    )

    private val bluetoothCallbackFlow =
        SimpleFlowAdapter3(bluetoothState, 17)

    private val bluetoothStatusFlow =
        SimpleFlowAdapter3(
            SimpleFlowAdapter3(bluetoothState, 14),
            18
        )

    private val bluetoothHandler =
        PermissionActionFlow(
            bluetoothState,
            this,
            0
        )

    val bluetoothStateUi =
        OnboardingUiState(
            bluetoothCallbackFlow,
            R.string.bluetooth_state_explanation,
            bluetoothStatusFlow,
            R.string.bluetooth_access_and_on,
            bluetoothHandler,
            R.drawable.ic_bluetooth,
            null
        )

    /**
     * API levels below 31 use the pre-31 explanation, and level 31 and above use the other text.
     */
    private val uiText =
        if (Build.VERSION.SDK_INT < 31) R.string.location_permission_explanation_pre_31 else R.string.location_permission_explanation_31

    /**
     * Built on locationState with kind 1, while the Bluetooth handler uses kind 0 over
     * bluetoothState.
     */
    private val locationHandler =
        PermissionActionFlow(
            locationState,
            this,
            1
        )

    val locationUi =
        OnboardingUiState(
            SimpleFlowAdapter3(locationState, 19),
            uiText,
            SimpleFlowAdapter3(
                SimpleFlowAdapter3(locationState, 15),
                20
            ),
            R.string.has_location_allowed_enabled,
            locationHandler,
            R.drawable.ic_location,
            null
        )
}

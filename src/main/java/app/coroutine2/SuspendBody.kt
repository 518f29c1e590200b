/*
 * Runs one of many suspend bodies chosen by caseId, with capture as the object that body works on.
 * Most cases treat p1 as a FlowCollector and p2 as the latest upstream value: they build a flow
 * from that value and capture, then emitAll it into the collector. Cases 11 and 14 take two lists
 * and return a plain result. Cases 16 to 18 and the else branch unpack an argument array and emit
 * what capture, used as a function, returns. No case checks that capture matches its caseId, so a
 * mismatch fails at the cast with ClassCastException.
 */
package app.coroutine2

import adapters.StateFlowAdapter
import android.util.Size
import androidx.appcompat.widget.e3_2
import app.bluetooth2.SuspendBlockAdapter
import app.camera.characteristics.CameraDescriptor
import app.camera.characteristics.CameraDirection
import app.mode.CaptureController
import camera.CaptureStateMapper as FlashStateCombiner
import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription
import settings.SettingMode
import app.coroutine.ChainedFlow
import app.device.BluetoothDevice2
import app.device.DeviceConfigHolder as DeviceFactory
import app.flow.EmitFalse
import app.flash2.ErrorStateOff
import app.flash2.FlashController
import app.flash2.FlashStateHolder as FlashStateCollector
import app.flash2.FlashSyncState
import app.gallery2.GalleryItem
import app.bluetooth.GattConnectionMachine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import app.collect.DelayedCollector as ManualModeFlow
import modes.ModeStore
import modes.ModeStoreEmitter
import settings.Setting
import app.devicegroups.FlashGroupLoaderLambda
import app.devicegroups.ManualPowerCoordinator
import app.devicegroups.TemperatureCoordinator
import app.devicegroups.GroupLoaderLambda
import app.devicegroups.FlashSettingsLoader
import app.devicegroups.TemperatureCoordinator2
import sources.SourceFlowAdapter
import app.camera.capture.SharedFlowState
import app.colorconfig.AutoWbMode
import app.colorconfig.ModeSettingsRepository
import app.colorconfig.WbMode

/**
 * Shared suspend body for several flow transforms; [caseId] selects the transform
 * and [capture] is the object it works on.
 */
class SuspendBody(
    val caseId: Int,
    val capture: Any?,
) : suspend (Any?, Any?) -> Any? {

    /** The form the Java callers build: the continuation is not used. */
    constructor(continuation: kotlin.coroutines.Continuation<*>?, capture: Any?, caseId: Int) : this(caseId, capture)

    /**
     * Every result is either Unit, after forwarding into the collector, or a computed value (cases
     * 11 and 14). Each cast is unchecked against the caseId, so callers must pair the id with the
     * matching argument types.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as FlashMode
                // Each flash mode maps to its own state source on the controller, wrapped in a
                // StateFlowAdapter with a different tag.
                val source: Flow<Any?> = when (it) {
                    FlashMode.Pro -> StateFlowAdapter((capture as FlashVideoLightController).proFlashVideoLight.temperatureState, 21)
                    FlashMode.Smart -> StateFlowAdapter((capture as FlashVideoLightController).smartFlashVideoLight.state, 22)
                }
                // emitAll suspends until the chosen source completes. If the source never
                // completes, this call keeps collecting.
                collector.emitAll(source)
                Unit
            }
            1 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as Boolean
                // When p2 is true, the stored capture mode is followed live. When it is false, a
                // single Manual value is emitted and the flow completes.
                val source: Flow<Any?> = if (it) {
                    (capture as CaptureController).storage.captureMode
                } else {
                    flowOf(SettingMode.Manual)
                }
                collector.emitAll(source)
                Unit
            }
            2 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as List<*>
                // The list is cast without checking its elements, so a non-FlashItem element fails
                // only when the loader touches it.
                FlashGroupLoaderLambda(it as List<FlashItem>, capture as ManualPowerCoordinator)(collector)
                Unit
            }
            3 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as List<*>
                // load runs with the FlashSettingsLoader as receiver and the collector as the
                // extension receiver, so the loader emits straight into this collector.
                with(FlashSettingsLoader(it as List<FlashItem>, capture as TemperatureCoordinator2)) { collector.load() }
                Unit
            }
            4 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as List<*>
                // Note that the argument order differs from case 2: the coordinator comes first,
                // then the list.
                GroupLoaderLambda(capture as TemperatureCoordinator, it as List<FlashItem>)(collector)
                Unit
            }
            5 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as List<*>
                // ModeStoreEmitter becomes the block of a new cold flow. It is built with the raw
                // list, and its third argument is null.
                collector.emitAll(flow(ModeStoreEmitter(capture as ModeStore, it, null)))
                Unit
            }
            6 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as Boolean
                val source: Flow<Any?> = if (it) {
                    val innerBacked = (capture as FlashController).flashState
                    val asFlow = pg.e.R0(innerBacked)
                    // The flash state stream gets a leading EmitFalse emission from onStart, so it
                    // has a first value before the controller emits anything.
                    val timed = pg.e.G(
                        SourceFlowAdapter(asFlow, 22).onStart(EmitFalse(null)),
                        30L
                    )
                    // Repeated equal states are dropped before combining. combine emits only after
                    // both the state stream and flashModeState have produced a value, then again
                    // on each change of either.
                    combine(
                        timed.distinctUntilChanged(),
                        (capture as FlashController).flashModeState,
                        FlashStateCombiner(null, 2)
                    )
                } else {
                    // When p2 is false, ErrorStateOff is emitted once and the flash state is not
                    // observed at all.
                    flowOf(ErrorStateOff.INSTANCE)
                }
                collector.emitAll(source)
                Unit
            }
            7 -> {
                val collector = p1 as FlowCollector<Any?>
                val devices = p2 as List<*>
                // With no devices, one empty list is emitted, so downstream still gets a value.
                val source: Flow<Any?> = if (devices.isEmpty()) {
                    flowOf(emptyList<Any?>())
                } else {
                    // Each device gets its own stream built from its state flow and paired with
                    // the device and the shared collector. The order of the streams follows the
                    // order of the devices.
                    val flows: List<Flow<Any?>> = devices.map {
                        SharedFlowState(
                            ChainedFlow(
                                (it as BluetoothDevice2).state,
                                FlashSyncState(null),
                                6
                            ),
                            it,
                            capture as FlashStateCollector,
                            5
                        )
                    }
                    // The per-device flows go to SuspendBlockAdapter as an array, in device order.
                    SuspendBlockAdapter(flows.toList().toTypedArray(), 9)
                }
                collector.emitAll(source)
                Unit
            }
            8 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as FlashMode
                // Pro takes the exposure flow of its provider, while Smart takes the provider's
                // general flow.
                val source: Flow<Any?> = when (it) {
                    FlashMode.Pro -> (capture as ModeSettingsRepository).proModeSettingsProvider.exposureFlow
                    FlashMode.Smart -> (capture as ModeSettingsRepository).smartModeSettingsProvider.flow
                }
                collector.emitAll(source)
                Unit
            }
            9 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as SettingMode
                val source: Flow<Any?> = when (it) {
                    SettingMode.Auto -> flowOf(AutoWbMode())
                    // In Manual mode the flow held in capture is wrapped. In Auto mode a fresh
                    // AutoWbMode is emitted once.
                    SettingMode.Manual -> ManualModeFlow(capture as Flow<Any?>, 12)
                }
                collector.emitAll(source)
                Unit
            }
            10 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as Setting
                // The Setting must also be a ModeController. Its mode and its value flows are
                // combined by the holder held in capture.
                val source = (capture as app.colorconfig.FlashStateHolder).combine((it as settings.ModeController).mode, it.value)
                collector.emitAll(source)
                Unit
            }
            11 -> {
                // p1 is the list of available cameras and p2 is the camera selected before, which
                // may be null.
                val cameras = p1 as List<CameraDescriptor>
                val selected = p2 as CameraDescriptor?
                val exact = cameras.firstOrNull { it.id == selected?.id }
                // A camera whose id matches the selected one wins. For example, if the selected id
                // is present anywhere in the list, that descriptor is returned even when it is not
                // facing back.
                if (exact != null) return exact
                val facing = cameras.firstOrNull {
                    it.direction == CameraDirection.Back
                }
                // If nothing matches, the first back-facing camera is used, and after that the
                // first in the list. An empty list makes first() throw NoSuchElementException.
                facing ?: cameras.first()
            }
            12 -> {
                val collector = p1 as FlowCollector<Any?>
                val descriptions = p2 as List<*>
                // capture is the wanted descriptor id. The first Setting whose descriptor id
                // equals it is used. If none matches, emptyFlow completes at once without emitting
                // anything.
                val setting = descriptions.firstOrNull {
                    (it as Setting).descriptor.id == capture as String
                } as Setting?
                val source: Flow<Any?> = setting?.value ?: emptyFlow()
                collector.emitAll(source)
                Unit
            }
            13 -> {
                val collector = p1 as FlowCollector<Any?>
                val thumbnail = p2 as Size
                // The thumbnail flow is requested at the exact width and height of the given Size.
                val source = (capture as GalleryItem).loadThumbnail(
                    thumbnail.width,
                    thumbnail.height
                )
                collector.emitAll(source)
                Unit
            }
            14 -> {
                // Devices in staleDevices whose id is missing from renrirelDevices are handled
                // here. Those still present are reused below.
                val staleDevices = p1 as List<BluetoothDevice2>
                val renrirelDevices = p2 as List<RenrirelBleDeviceDescription>
                val filteredStale = staleDevices.filter { device ->
                    renrirelDevices.none { it.id == device.id }
                }
                // Each device that has vanished is marked busy before its connection is timed out.
                for (device in filteredStale) {
                    device.busy.value = true
                    val connect = device.bluetoothDevice
                    // Devices without an underlying Bluetooth handle are only marked busy.
                    if (connect != null) {
                        GattConnectionMachine.sendTimeout(connect)
                    }
                }
                val factory = capture as DeviceFactory
                // The result follows the order of renrirelDevices. An existing device with the same
                // id is reused, so its state carries over, and a new BluetoothDevice2 is built
                // only for ids not seen before. If staleDevices holds duplicate ids, the first one
                // wins.
                renrirelDevices.map { description ->
                    staleDevices.firstOrNull { it.id == description.id } ?: run {
                        // These identity fields come from the description. Everything else comes
                        // from the factory's component providers.
                        val id = description.id
                        val address = description.address
                        val hwid = description.hwid
                        val deps = factory.components
                        // Each provider is fetched again for every new device and cast to the
                        // parameter type that BluetoothDevice2 takes at that position.
                        BluetoothDevice2(
                            deps.cameraManager.get() as List<*>,
                            deps.imageReader.get() as devices.DeviceModelProvider,
                            deps.handler.get() as app.channel.PupChannelFactory,
                            deps.scope.get() as app.device.DeviceNameProvider,
                            deps.dispatcher.get() as app.bluetooth2.BleController,
                            deps.ioDispatcher.get() as kotlinx.coroutines.CoroutineDispatcher,
                            deps.mainDispatcher.get() as kotlinx.coroutines.CoroutineDispatcher,
                            id,
                            address,
                            hwid,
                        )
                    }
                }
            }
            15 -> {
                val collector = p1 as FlowCollector<Any?>
                val it = p2 as Boolean
                // When p2 is false, emptyFlow is emitted, so this transform emits nothing for that
                // value.
                val source: Flow<Any?> = if (it) {
                    (capture as e3_2).g as Flow<Any?>
                } else {
                    emptyFlow()
                }
                collector.emitAll(source)
                Unit
            }
            16 -> {
                val collector = p1 as FlowCollector<Any?>
                val args = p2 as Array<Any?>
                // p2 must be an array of at least three elements. They go to the function held in
                // capture, in order, and its single result is emitted.
                val transform = capture as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2]))
                Unit
            }
            17 -> {
                val collector = p1 as FlowCollector<Any?>
                val args = p2 as Array<Any?>
                // Same pattern as case 16, with four arguments taken from the array.
                val transform = capture as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2], args[3]))
                Unit
            }
            18 -> {
                val collector = p1 as FlowCollector<Any?>
                val args = p2 as Array<Any?>
                // Same pattern with five arguments. An array that is too short throws
                // ArrayIndexOutOfBoundsException.
                val transform = capture as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2], args[3], args[4]))
                Unit
            }
            else -> {
                val collector = p1 as FlowCollector<Any?>
                val args = p2 as Array<Any?>
                // Every caseId not listed above, including negative ones, ends here. capture must
                // be a two-argument function, and only the first two array elements are used.
                val transform = capture as suspend (Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1]))
                Unit
            }
        }
    }
}

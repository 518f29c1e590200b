/*
 * Acts as one two-argument suspend function whose behavior is fixed by the id given at
 * construction. Each branch casts its untyped arguments to the types that id expects. Branches
 * that receive a FlowCollector first serve as flow transform bodies: they either forward a whole
 * flow with emitAll or emit one derived value. The other branches are pure reducers or combiners
 * that return a new object. Branch 28 builds an instance with id 27 as its combine transform, so
 * the two ids depend on each other.
 */
package app.bluetooth

import app.camera.device2.CameraDeviceManager
import app.camera.device2.Ready
import exposurestate.StateHolder
import values.ChannelItem
import app.collect.DelayedCollector
import app.colorconfig.ProManualSettings
import app.colorconfig.WbMode
import app.coroutine2.FlashMode
import app.devicegroups.CombinedTemperatureController
import app.exposure.ExposureRanges
import app.exposure.Iso
import app.exposure.ShutterSpeed
import app.exposure.ShutterSpeeds
import exposure.ExposureControlMode
import app.flash2.FlashController
import app.flash2.FlashSyncState
import app.flash2.ReadyState
import app.logging.FeatureLogger
import app.logging.LogLevel
import app.bluetooth2.DiscoveredDevice
import app.bluetooth.DiscoveredDevice as BluetoothDiscoveredDevice
import app.bluetooth2.ScanError
import app.bluetooth2.ScanResult2
import app.bluetooth2.SuspendBlockAdapter
import settings.SettingMode
import values.ScaledIndex as TemperatureValue
import com.renrirel.bluetooth.FeatureBluetoothConnection
import com.renrirel.capture.calibration.repository.source.CalibrationFlowHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

/** Two-argument suspend lambdas, selected by [lambdaId]. */
class CoroutineLambda(private val lambdaId: Int) : suspend (Any?, Any?) -> Any {

    /** The form the Java callers build: the continuation is not used. */
    constructor(continuation: Continuation<*>?, lambdaId: Int) : this(lambdaId)

    /**
     * Any id that no branch lists falls through to the else branch, so an unknown id is treated as
     * a disconnect check rather than rejected.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any {
        return when (lambdaId) {
            0 -> {
                val flowCollector = first as FlowCollector<Any?>
                // The Deferred is awaited first, so the collector suspends until the flow exists
                // and then forwards every item it emits.
                val flow = (second as Deferred<Flow<Any?>>).await()
                flowCollector.emitAll(flow)
                Unit
            }
            1 -> {
                val devices = first as Map<String, Any?>
                // Works as a scan accumulator returning a new map: a DiscoveredDevice replaces any
                // entry with the same address, so repeat sightings update the entry instead of
                // adding another. A ScanError logs a warning and returns an empty map, which drops
                // every device found so far.
                when (val result = second as ScanResult2) {
                    is DiscoveredDevice -> {
                        val discoveredDevice = BluetoothDiscoveredDevice(
                            result.address, result.name,
                            result.services, result.serviceData, result.lastSeen
                        )
                        devices + (result.address to discoveredDevice)
                    }
                    is ScanError -> {
                        FeatureLogger.log(
                            FeatureBluetoothConnection.instance, LogLevel.Warning,
                            "Device discovery failed, ${result.message}"
                        )
                        emptyMap<String, Any?>()
                    }
                }
            }
            2 -> {
                val flowCollector = first as FlowCollector<Any?>
                val states = second as Array<Boolean>
                // Emits true only when every flag is true; an empty array also gives true.
                flowCollector.emit(states.all { it })
                Unit
            }
            3 -> {
                val flowCollector = first as FlowCollector<Any?>
                val cameraDeviceManager = second as CameraDeviceManager?
                val readyFlow = cameraDeviceManager?.state ?: flowOf(Ready.INSTANCE)
                flowCollector.emitAll(readyFlow)
                Unit
            }
            4 -> {
                val flowCollector = first as FlowCollector<Any?>
                // The array is copied into a List so that downstream code receives a list.
                val syncStates = (second as Array<out FlashSyncState>).toList()
                flowCollector.emit(syncStates)
                Unit
            }
            5 -> {
                val flowCollector = first as FlowCollector<Any?>
                val flatList = (second as Array<List<Any?>>).toList()
                flowCollector.emit(flatList)
                Unit
            }
            6, 7 -> {
                val flowCollector = first as FlowCollector<Any?>
                // Ids 6 and 7 behave the same: they forward the holder's flow unchanged.
                val calibrationFlow = (second as CalibrationFlowHolder).flow
                flowCollector.emitAll(calibrationFlow)
                Unit
            }
            8 -> Pair(first as FlashMode, second as List<Any?>)
            9 -> ExposureControlMode(first as SettingMode, second as SettingMode)
            10 -> {
                val isoValue =
                    (first as StateHolder).iso.value.toDouble() / (second as StateHolder).iso.value
                val shutter = ShutterSpeeds.toShutterSpeed((first.shutterSpeed as ShutterSpeed).duration * isoValue)
                StateHolder(second.iso, shutter, first.aperture)
            }
            11 -> {
                // Is the inverse of branch 10: new ISO equals the first duration over the second,
                // times the first ISO, truncated by toInt. Example: 1/60 to 1/120 at ISO 100 gives
                // 2 × 100 = 200.
                val iso =
                    (((first as StateHolder).shutterSpeed as ShutterSpeed).duration /
                        ((second as StateHolder).shutterSpeed as ShutterSpeed).duration * first.iso.value).toInt()
                StateHolder(Iso(iso), second.shutterSpeed, first.aperture)
            }
            12 -> {
                val flowCollector = first as FlowCollector<Any?>
                val flow = second as Flow<Any?>
                flowCollector.emitAll(flow)
                Unit
            }
            13 -> {
                val initial = first as StateHolder
                val exposureRanges = second as ExposureRanges
                // Snaps each setting to the nearest supported value. minByOrNull keeps the
                // earliest of tied candidates, and an empty range throws IllegalStateException.
                val iso = exposureRanges.isoValues.minByOrNull { Math.abs(it.value - initial.iso.value) }
                    ?: throw IllegalStateException("minBy called on empty list")
                val shutterSpeed = exposureRanges.shutterSpeedValues.minByOrNull {
                    ((it as ShutterSpeed).duration - (initial.shutterSpeed as ShutterSpeed).duration).absoluteValue
                } ?: throw IllegalStateException("minBy called on empty list")
                val aperture = exposureRanges.apertureValues.minByOrNull { Math.abs(it.value - initial.aperture.value) }
                    ?: throw IllegalStateException("minBy called on empty list")
                StateHolder(iso, shutterSpeed, aperture)
            }
            14, 15, 17, 18, 19, 22 -> {
                val flowCollector = first as FlowCollector<Any?>
                // These six ids share one behavior: the array of latest values is emitted as a
                // list.
                val stateArray = (second as Array<out Any?>).toList()
                flowCollector.emit(stateArray)
                Unit
            }
            16 -> Pair(first as List<Any?>, second as List<Any?>)
            20 -> {
                val flowCollector = first as FlowCollector<Any?>
                val flows = second as List<Flow<Any?>>
                // Concurrency equals the flow count, so every flow is collected at once. maxOf
                // keeps it at least 1, because flattenMerge rejects zero. An empty list completes
                // without items.
                val flow = flows.asFlow().flattenMerge(maxOf(1, flows.size))
                flowCollector.emitAll(flow)
                Unit
            }
            21 -> {
                val flowCollector = first as FlowCollector<Any?>
                val nestedList = (second as Array<List<Any?>>).toList()
                // Joins the per-source lists into one list in array order.
                flowCollector.emit(nestedList.flatten())
                Unit
            }
            23 -> {
                val flowCollector = first as FlowCollector<Any?>
                val states = second as List<FlashController>
                // An empty controller list emits one empty list instead of building the adapter.
                val combinedFlow: Flow<Any?> = if (states.isEmpty()) {
                    flowOf(emptyList<Any?>())
                } else {
                    val stateFlows = states.map { it.flashState }.toTypedArray()
                    SuspendBlockAdapter(stateFlows, 8) as Flow<Any?>
                }
                flowCollector.emitAll(combinedFlow)
                Unit
            }
            24 -> {
                val flowCollector = first as FlowCollector<Any?>
                val syncStates = second as Array<FlashSyncState>
                // Emits true only when every sync state is a ReadyState; an empty array gives
                // true.
                val allReady = syncStates.all { it is ReadyState }
                flowCollector.emit(allReady)
                Unit
            }
            // The item is appended and distinct keeps first occurrences. An item that is already
            // present stays where it was. Example: [a, b] plus b gives [a, b].
            25 -> ((second as List<Any?>) + (first as ChannelItem)).distinct()
            26 -> {
                val first2 = first as Triple<*, *, *>
                val second2 = second as Triple<*, *, *>
                // The first triple's second and third elements swap places in this call: third is
                // passed before second.
                ProManualSettings(first2.first as List<Any?>, first2.third as WbMode, first2.second as List<Any?>,
                    second2.first as WbMode, second2.second as WbMode, second2.third as WbMode)
            }
            27 -> Pair(first as SettingMode, second as TemperatureValue)
            28 -> {
                val flowCollector = first as FlowCollector<Any?>
                val controller = second as CombinedTemperatureController
                // combine emits a new Pair whenever mode or value changes, once both have emitted
                // at least once.
                val flow = combine(controller.mode, controller.value, CoroutineLambda(27))
                flowCollector.emitAll(flow)
                Unit
            }
            else -> {
                val flowCollector = first as FlowCollector<Any?>
                val disconnectedStates = second as Array<Boolean>
                // Emits true if any entry is true; an empty array gives false.
                flowCollector.emit(disconnectedStates.any { it })
                Unit
            }
        }
    }
}

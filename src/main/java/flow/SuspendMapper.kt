/*
 * Applies one of many fixed conversions, chosen by an integer kind, and passes the result on to
 * another collector. Each call to emit casts the incoming value to the type its kind expects, so a
 * value of the wrong type fails with a ClassCastException before anything is forwarded. Most kinds
 * forward one value per input, but a few act as filters and may forward nothing. The class holds
 * only its two constructor values, so no state carries over between emissions.
 */
package flow

import android.bluetooth.BluetoothDevice
import app.bluetooth2.BondedDevice
import app.camera.characteristics.CameraDescriptor
import app.camera.characteristics.CameraDirection
import app.camera.device2.Active
import app.camera.device2.PublicState as DevicePublicState
import app.camera.device2.DeviceState
import app.devicegroups.TemperatureController
import exposure.ExposureControlMode
import app.coroutine2.FlashItem
import app.coroutine2.FlashStateDelegate
import exposurestate.StateHolder
import camera.color2.ItemState
import camera.color2.ItemStateActive
import kotlinx.coroutines.flow.FlowCollector
import app.loader.GroupSettingState as LoaderItem
import app.bluetooth.StateMachine
import mapping.toActivityState
import settings.PowerState
import settings.SettingMode

// Transforms each upstream value according to [kind] and forwards the result to [downstream].
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class SuspendMapper(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Both power constants are read only by kind 23, kind 28 and the fallback branch.
        val PowerOff: PowerState = PowerState.Off
        val PowerOn: PowerState = PowerState.On
        when (kind) {
            // Empty maps are dropped, so downstream only sees maps with at least one entry.
            0 -> if ((value as Map<*, *>).isNotEmpty()) downstream.emit(value)

            1 -> {
                val state = (value as StateMachine).state
                downstream.emit(state)
            }

            2 -> {
                val values = (value as Map<*, *>).values.toList()
                downstream.emit(values)
            }

            3 -> {
                // Keeps the set's iteration order, and an empty set yields an empty list.
                val mapped = (value as Set<BluetoothDevice>).map {
                    BondedDevice(it.address, it.name)
                }
                downstream.emit(mapped)
            }

            4 -> {
                val second = (value as Pair<*, *>).second
                downstream.emit(second)
            }

            // Emits true only for the active item variant and false for any other ItemState.
            5 -> downstream.emit((value as ItemState) is ItemStateActive)

            6 -> {
                val publicState = (value as DeviceState).getPublicState()
                downstream.emit(publicState)
            }

            7, 9, 12, 16 -> {
                val ms = (value as DevicePublicState).toActivityState()
                downstream.emit(ms)
            }

            // Non-Active values are skipped rather than cast, so this kind never throws on other
            // types.
            8 -> if (value is Active) downstream.emit(value)

            10, 13, 17 -> {
                val captureSession = (value as Active).captureSession
                downstream.emit(captureSession)
            }

            11 -> if (value is Active) downstream.emit(value)

            14 -> {
                // Picks the first back-facing camera in list order, and nothing is emitted when
                // there is none.
                val firstMatching = (value as List<CameraDescriptor>)
                    .firstOrNull { it.direction == CameraDirection.Back }
                if (firstMatching != null) downstream.emit(firstMatching)
            }

            15 -> if (value is Active) downstream.emit(value)

            18 -> {
                // A true input emits false, and a false input emits true.
                val inverted = (value as Boolean).not()
                downstream.emit(inverted)
            }

            19 -> downstream.emit((value as List<*>).isNotEmpty())

            20 -> {
                // Emits null when no item is active, so downstream must accept null.
                val id = (value as List<FlashItem>).firstOrNull { it.isActive() }?.id
                downstream.emit(id)
            }

            21 -> {
                val res = value as List<TemperatureController>
                // Wraps each controller with tag 0, keeping list order and size, so an empty input
                // emits an empty list.
                val ir = ArrayList<FlashStateDelegate>(res.size)
                for (x in res) {
                    ir.add(FlashStateDelegate(x, 0))
                }
                downstream.emit(ir as List<FlashStateDelegate>)
            }

            22 -> {
                val res = value as List<LoaderItem>
                // Wraps items the same way as kind 21 but with tag 1, so the two sources carry
                // different tags.
                val ir = ArrayList<FlashStateDelegate>(res.size)
                for (x in res) {
                    ir.add(FlashStateDelegate(x, 1))
                }
                downstream.emit(ir as List<FlashStateDelegate>)
            }

            // Emits true only for PowerState.On.
            23 -> downstream.emit((value as PowerState) == PowerOn)

            24 -> {
                val mode = value as ExposureControlMode
                // Emits true only when iso and shutter speed are both Manual; if either is
                // anything else, false is emitted.
                downstream.emit(
                    mode.iso == SettingMode.Manual && mode.shutterSpeed == SettingMode.Manual
                )
            }

            25 -> {
                val mutableString = (value as StateHolder).iso
                downstream.emit(mutableString)
            }

            26 -> {
                val bucket = (value as StateHolder).shutterSpeed
                downstream.emit(bucket)
            }

            // Forwards the value unchanged.
            27 -> downstream.emit(value)

            // Any kind not listed falls back to this same mapping, where true gives On and false
            // gives Off.
            28 -> downstream.emit(if (value as Boolean) PowerOn else PowerOff)

            else -> downstream.emit(if (value as Boolean) PowerOn else PowerOff)
        }
    }
}

/*
 * Wraps a downstream FlowCollector and turns each emitted value into another form before passing
 * it on, with the conversion fixed by the integer kind given at construction. Each emit goes
 * through one when on kind, which casts the value to the type that branch expects and forwards the
 * converted result to next in the same coroutine. Kinds 0 to 28 each have their own branch, and
 * any other kind decodes a byte array into a Pkc5Message. The caller must pair each kind with the
 * matching upstream value type, or the cast throws ClassCastException.
 */
package app.capture.controls3

import app.bluetooth2.BondedDevice
import ui.control.SettingClickHandler as FunctionAdapter
import app.devicegroups.AutoTemperatureController
import app.devicegroups.CombinedTemperatureController
import app.device.BluetoothDevice2
import app.flow.ItemWithFlowValue
import buffer.ByteReader
import config.ColorPair
import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription
import app.devices.Device as DeviceRef
import values.ScaledIndex as Entry
import kotlin.math.ceil
import kotlinx.coroutines.flow.FlowCollector
import message.Pkc5Message
import settings.SettingMode
import app.layout.CallbackAdapter as SetterFunction
import temperature.Kelvin
import temperature.KelvinRange
import config.ConfigSelector.durationOf
import util.formatLabel

class FlowStepper(
    val next: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> next.emit(value as SettingMode == SettingMode.Manual)
            1 -> next.emit((value as KelvinRange).toList())
            2 -> next.emit((value as ColorPair).temperature)
            3 -> next.emit((value as IntRange).toList())
            4 -> next.emit((value as ColorPair).tint)
            5 -> next.emit(value as SettingMode == SettingMode.Manual)
            6 -> next.emit((value as AutoTemperatureController).stepRange.toList())
            // first() throws NoSuchElementException on an empty list, and kind 8 does the same
            // with last(); kind 25 uses firstOrNull and emits null instead.
            7 -> next.emit((value as List<*>).first().let { it as Kelvin }.value.toString())
            8 -> next.emit((value as List<*>).last().let { it as Kelvin }.value.toString())
            9 -> next.emit(SetterFunction(value as AutoTemperatureController, 22))
            // toInt truncates, so 1.7 becomes 1 and gives true; kind 16 likewise gives true only
            // for values that truncate to 0.
            10 -> next.emit((value as Number).toInt() == 1)
            11 -> next.emit((value as AutoTemperatureController).stepRange.toList().size > 1)
            12 -> next.emit((value as CombinedTemperatureController).temperatureStepper.toList())
            13 -> next.emit((value as List<*>).first().let { it as Entry }.let(::formatLabel))
            14 -> next.emit((value as List<*>).last().let { it as Entry }.let(::formatLabel))
            15 -> next.emit(SetterFunction(value as CombinedTemperatureController, 24))
            16 -> next.emit((value as Number).toInt() == 0)
            17 -> next.emit(FunctionAdapter(value as Function1<*, *>, 0))
            // Gives the last valid index, so a list of 4 gives 3 and an empty list gives -1.
            18 -> next.emit((value as List<*>).size - 1)
            19 -> next.emit(value != null)
            20 -> next.emit((value as IndexedValue<*>).value)
            21 -> next.emit((value as List<ItemWithFlowValue<*, *>>).map { it.item })
            22 -> next.emit((value as List<ItemWithFlowValue<*, *>>).map { it.flowValue })
            23 -> next.emit(true)
            24 -> next.emit((value as List<*>).isNotEmpty())
            25 -> next.emit((value as List<*>).firstOrNull())
            26 -> next.emit((value as List<DeviceRef>).map { (it as BluetoothDevice2).id })
            27 -> next.emit((value as List<BondedDevice>).filter { device ->
                val name = device.name.orEmpty()
                // Every name starting with "C1 " also starts with "C1", so the filter keeps any
                // name with that prefix; a null name becomes empty and is dropped.
                name.startsWith("C1 ") || name.startsWith("C1")
            })
            28 -> next.emit((value as List<BondedDevice>).map {
                RenrirelBleDeviceDescription(it.address, 0)
            })
            else -> {
                // Any kind outside 0 to 28, negatives included, reaches this branch.
                val b = value as ByteArray
                val reader = ByteReader(b)
                // Named arguments are evaluated in the order they are written, so the reader is
                // consumed as time, six samples, sampleBits, the waveform block, then
                // timeSinceLastSample.
                next.emit(
                    Pkc5Message(
                        time = durationOf(reader.readNumber(5), 2),
                        samples = IntArray(6) { reader.readByte().toInt() },
                        sampleBits = reader.readByte(),
                        waveformSamples = run {
                            val bytes = ByteArray(6)
                            reader.readBytes(bytes)
                            // Unpack the 48 bits of the block into 3-bit values, lowest bit first
                            val groupCount = ceil(48.toDouble() / 3).toInt()
                            val groups = IntArray(groupCount)
                            for (group in 0 until groupCount) {
                                var packed = 0
                                for (bit in 0 until 3) {
                                    val index = group * 3 + bit
                                    // For example, group 3 reads bits 9, 10 and 11, which are bits
                                    // 1, 2 and 3 of byte 1.
                                    val byteIndex = index / 8
                                    val bitIndex = index % 8
                                    // The highest index is 47, which is in byte 5, so with a
                                    // six-byte buffer the zero fallback is never used.
                                    val byte = bytes.getOrNull(byteIndex)
                                    // The byte is sign-extended to Int, but the shift is below 8
                                    // and only bit 0 is kept, so negative bytes still unpack
                                    // correctly.
                                    packed = packed or ((((byte ?: 0.toByte()).toInt() shr bitIndex) and 1) shl bit)
                                }
                                groups[group] = packed
                            }
                            groups
                        },
                        timeSinceLastSample = durationOf(reader.readNumber(2) * 1250, 2),
                    ))
            }
        }
    }
}

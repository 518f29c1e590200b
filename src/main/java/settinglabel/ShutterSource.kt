/*
 * Turns each incoming setting value into a localized label and forwards it to the wrapped
 * collector. The constructor's kind picks one branch of the when for every value the instance
 * receives. Each branch casts the value to the type it expects, so a value of any other type
 * throws ClassCastException. Labels come from the context's string resources, filled with format
 * arguments.
 */
package settinglabel

import android.content.Context
import app.exposure.ShutterSpeed
import camera.Bucket
import config.ColorPair
import com.renrirel.capture.R
import kotlin.Pair as CaptureStateBundle
import flash.FlashPower
import flows.ValueCollector
import labels.formatFlashPower
import settings.PowerState
import settings.SettingMode
import temperature.Kelvin

/**
 * Turns incoming setting values into display labels; [kind] selects which setting is formatted.
 */
class ShutterSource(
    private val collector: ValueCollector<String>,
    private val context: Context,
    private val kind: Int,
) : ValueCollector<Any?> {
    /**
     * Any kind outside 0 to 6 falls through to the warmth branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val mode = value as SettingMode
                collector.emit(
                    context.getString(
                        if (mode == SettingMode.Auto) R.string.control_exp_auto else R.string.control_exp_manual,
                    ),
                )
            }
            1 -> {
                // The value must be both a Bucket and a ShutterSpeed, because it is cast to each
                // in turn.
                val bucket = value as Bucket
                collector.emit(
                    context.getString(R.string.shutter_speed_s, (bucket as ShutterSpeed).userValueString()),
                )
            }
            2 -> {
                // Kinds 2 and 3 both expect a ColorPair: kind 2 shows its temperature and kind 3
                // its tint.
                val pair = value as ColorPair
                collector.emit(
                    context.getString(R.string.color_temperature_k, pair.temperature.value),
                )
            }
            3 -> {
                val pair = value as ColorPair
                val tint = pair.tint
                // A tint of zero uses its own string, but the tint is still passed as a format
                // argument in both cases.
                collector.emit(
                    context.getString(
                        if (tint == 0) R.string.color_tint_0 else R.string.color_tint_other,
                        tint,
                    ),
                )
            }
            4 -> {
                // toInt truncates, so 1.7 becomes 1 and shows as balanced; negative values and any
                // value from 2 upward show as dramatic.
                val contrast = (value as Number).toInt()
                val label = when (contrast) {
                    0 -> context.getString(R.string.setting_contrast_effect_value_natural)
                    1 -> context.getString(R.string.setting_contrast_effect_value_balanced)
                    else -> context.getString(R.string.setting_contrast_effect_value_dramatic)
                }
                collector.emit(label)
            }
            5 -> {
                val kelvin = value as Kelvin
                collector.emit(
                    context.getString(R.string.color_temperature_k, kelvin.value),
                )
            }
            6 -> {
                val bundle = value as CaptureStateBundle<*, *>
                // Power is cast even when the state is Off, so the second element must be a
                // FlashPower in every case.
                val state = bundle.first as PowerState
                val power = bundle.second as FlashPower
                val label = if (state == PowerState.Off) {
                    context.getString(R.string.setting_flash_power_off_value)
                } else {
                    formatFlashPower(power)
                }
                collector.emit(label)
            }
            else -> {
                val warmth = (value as Number).toInt()
                // A negative warmth is shown by its magnitude with the cold string, so -3 appears
                // as 3.
                val label = if (warmth < 0) {
                    context.getString(R.string.setting_warmth_effect_value_cold, Math.abs(warmth))
                } else if (warmth == 0) {
                    context.getString(R.string.setting_warmth_effect_value_neutral)
                } else {
                    context.getString(R.string.setting_warmth_effect_value_warm, warmth)
                }
                collector.emit(label)
            }
        }
    }
}

/*
 * Turns one completed capture into a result per flash by pairing each FlashCommandSender with the
 * RestrictionBuilder at the same index. For each pair, it reads state, info and label from the
 * device's state flow. It measures how far the sensor timestamp lies from the supplied duration
 * and copies energy, duration and temperature from the builder.
 */
package camera.capture3

import android.hardware.camera2.CaptureResult
import app.capture2.CompletedCaptureResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import app.device.BluetoothDevice2
import app.energy2.RestrictionBuilder
import app.flash2.FlashCommandSender
import app.logging.FeatureLogger
import app.logging.LogLevel
import timing.Duration
import com.renrirel.analytics.implementation.Analytics
import config.ConfigSelector
import energy.HssEnergy
import energy.HssIntensity
import energy.NormalEnergy
import flowops.LatestMapper
import flowops.SelectedFlow

/*
 * Pairs every flash with its restriction and builds one result per pair. A shot
 * counts as in sync when the sensor timestamp lies close enough to the given duration.
 */
class CaptureMatcher {

    suspend fun matchCaptures(
        flashCommandSenders: List<FlashCommandSender>,
        restrictionBuilders: List<RestrictionBuilder>,
        completedCaptureResult: CompletedCaptureResult,
        duration: Duration
    ): List<FlashCaptureResult> {
        // zip stops at the shorter list, so unmatched senders or builders produce no result.
        return flashCommandSenders.zip(restrictionBuilders) { sender, builder ->
            val device = sender.device as BluetoothDevice2
            val deviceState = SelectedFlow(device.state, FlowSelector.STATE, 4).first()
            // Each first() suspends until its flow emits once and ignores later emissions.
            val info = device.state.mapLatest(LatestMapper(null, InfoSelector(null), 2)).first().value
            val label: String = device.state.mapLatest(LatestMapper(null, LabelSelector(null), 3)).first()

            // A missing timestamp falls back to 0 and is then compared like any other value.
            val sensorTimestamp = completedCaptureResult.metadata.get(CaptureResult.SENSOR_TIMESTAMP) ?: 0L
            val diff = ConfigSelector.longDuration(sensorTimestamp, 1)
                .minus(duration)
                .absolute()
            val limit = ConfigSelector.intDuration(1, 3)

            FeatureLogger.log(Analytics.instance, LogLevel.Debug, "Capture Diff: $diff")

            // A diff exactly equal to the limit still counts as in sync.
            val inSync = diff.compareTo(limit) <= 0

            // NormalEnergy yields a null duration, and any state type not listed here throws.
            val duration2 = when (val intensity = builder.state) {
                is HssIntensity -> intensity.duration
                is HssEnergy -> intensity.duration
                is NormalEnergy -> null
                else -> throw NoWhenBranchMatchedException()
            }

            // The mapping follows the enum's declaration order: ordinal 0 becomes 2 and ordinal 1
            // becomes 1, so reordering the enum changes the kind.
            val captureKind = when (builder.mode.ordinal) {
                0 -> 2
                1 -> 1
                else -> throw NoWhenBranchMatchedException()
            }

            FlashCaptureResult(
                deviceState,
                label,
                info,
                builder.energy,
                duration2,
                builder.temperature,
                inSync,
                captureKind
            )
        }
    }
}

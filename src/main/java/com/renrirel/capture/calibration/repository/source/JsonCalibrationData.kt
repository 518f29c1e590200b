package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep
import app.camera2.AnyDurationSupported
import app.camera2.DeviceCharacteristics
import app.camera2.FixedDurationSupported
import app.camera2.FrameDurationSupport as CameraFrameDurationSupport
import app.camera2.NoDurationSupported
import app.camera2.SpecificDurationsSupported
import config.ConfigSelector
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.IOException
import java.io.InputStream

/**
 * A calibration asset as stored in JSON: per camera id, the colour configurations, the readout
 * times and the device characteristics, and the flash sync shift. Missing sections are null.
 */
@Keep
@Serializable
data class JsonCalibrationData(
    val colors: Map<String, JsonDngCameraConfiguration>? = null,
    val readoutTimes: Map<String, List<JsonReadoutTime>>? = null,
    val deviceCharacteristics: Map<String, JsonDeviceCharacteristics>? = null,
    val flashSyncTimeShiftNs: Long? = null,
)

/**
 * One camera's frame rate and frame duration support in a calibration asset, shaped as the cloud's
 * FirebaseDeviceCharacteristics: the support is a nested object whose type is a
 * FirebaseFrameDurationSupportType name.
 */
@Keep
@Serializable
data class JsonDeviceCharacteristics(
    val frameRate: Int,
    val hasStableFrameRate: Boolean,
    val frameDurationSupport: FrameDurationSupport,
) {
    @Keep
    @Serializable
    data class FrameDurationSupport(
        val type: String,
        val frameTimestampDelayNs: Long? = null,
        val supportedFrameDurationsNs: List<Long>? = null,
        val frameOverheadNs: Long? = null,
        val framesToSkip: Int = 0,
    )

    /**
     * A type whose fields are missing, or an unknown type, gives no duration support.
     */
    fun toDeviceCharacteristics(): DeviceCharacteristics {
        val s = frameDurationSupport
        val delay = s.frameTimestampDelayNs?.let { ConfigSelector.nanoseconds(it) }
        val support: CameraFrameDurationSupport = when {
            s.type == FirebaseFrameDurationSupportType.AnyDuration.name && delay != null ->
                AnyDurationSupported(delay, s.framesToSkip)
            s.type == FirebaseFrameDurationSupportType.SpecificDurations.name && delay != null &&
                s.supportedFrameDurationsNs != null ->
                SpecificDurationsSupported(s.supportedFrameDurationsNs.map { ConfigSelector.nanoseconds(it) }, delay, s.framesToSkip)
            s.type == FirebaseFrameDurationSupportType.FixedDuration.name && delay != null &&
                s.frameOverheadNs != null ->
                FixedDurationSupported(ConfigSelector.nanoseconds(s.frameOverheadNs), delay, s.framesToSkip)
            else -> NoDurationSupported.instance
        }
        return DeviceCharacteristics(frameRate, hasStableFrameRate, support)
    }
}

/**
 * Reads a calibration asset from the stream and closes it. Any failure, including an empty
 * result, is rethrown as an IOException.
 */
fun readJsonCalibration(inputStream: InputStream, json: Json): JsonCalibrationData =
    try {
        inputStream.bufferedReader().use { reader ->
            json.decodeFromString(JsonCalibrationData.serializer(), reader.readText())
        }
    } catch (e: Exception) {
        throw IOException(e)
    }

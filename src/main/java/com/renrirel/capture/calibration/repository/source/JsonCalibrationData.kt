/*
 * Reads a bundled calibration asset from JSON and turns each camera's characteristics into the
 * app's DeviceCharacteristics. readJsonCalibration decodes the whole stream into
 * JsonCalibrationData; toDeviceCharacteristics rebuilds the cloud database's Firebase classes from
 * the JSON fields and lets their conversion do the work, so an asset and a cloud record convert by
 * the same rules.
 */
package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep
import app.camera2.DeviceCharacteristics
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
    /**
     * type holds a FirebaseFrameDurationSupportType constant's name as text; framesToSkip falls
     * back to 0 when the JSON leaves it out, while the other optional fields stay null.
     */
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
     * Converted as the cloud record is (FirebaseDeviceCharacteristics): a type whose fields are
     * missing, or an unknown type, gives no duration support.
     */
    fun toDeviceCharacteristics(): DeviceCharacteristics =
        FirebaseDeviceCharacteristics(
            frameRate,
            hasStableFrameRate,
            with(frameDurationSupport) {
              /**
               * The name must match exactly, case included, so e.g. a lower-case type counts as
               * unknown; if the final conversion still returns null, the !! throws a
               * NullPointerException.
               */
              FirebaseFrameDurationSupport(
                  enumValues<FirebaseFrameDurationSupportType>().firstOrNull { it.name == type },
                  frameTimestampDelayNs, supportedFrameDurationsNs, frameOverheadNs, framesToSkip)
            },
        ).toDeviceCharacteristics()!!
}

/**
 * Reads a calibration asset from the stream and closes it. Any failure, including an empty
 * result, is rethrown as an IOException.
 */
fun readJsonCalibration(inputStream: InputStream, json: Json): JsonCalibrationData =
    try {
        // use closes the reader, and so the stream, whether decoding succeeds or fails; the whole
        // text is read into memory first.
        inputStream.bufferedReader().use { reader ->
            json.decodeFromString(JsonCalibrationData.serializer(), reader.readText())
        }
    } catch (e: Exception) {
        // The cause is kept, e.g. a SerializationException when a required field such as frameRate
        // is missing.
        throw IOException(e)
    }

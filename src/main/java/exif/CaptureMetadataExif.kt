/*
 * Builds an ExifMetadata from three parts of CaptureMetadata: exposure values read from
 * imageMetadata, one FlashMetadata per flash result, and a DeviceMetadata copied field by field.
 */
package exif

import android.hardware.camera2.CaptureResult
import app.device.metadata.DeviceMetadata
import app.device.metadata.ExifMetadata
import app.device.metadata.FlashMetadata
import app.device.metadata.ImageMetadata
import camera.capture3.CaptureMetadata
import camera.capture3.FlashCaptureResult
import config.ConfigSelector

/**
 * The Exif view of a capture's metadata: exposure values from the capture result, the flash
 * entries and the device details.
 */
fun CaptureMetadata.toExifMetadata(): ExifMetadata {
    val result = imageMetadata
    // The sensor reports the exposure time in nanoseconds; Duration unit 1 is nanoseconds.
    val exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)
    // Each CaptureResult.get may return null, and a null value passes into ImageMetadata as it is.
    // An exposure of 10,000,000 ns becomes a 10 ms duration.
    val image = ImageMetadata(
        timestamp,
        result.get(CaptureResult.SENSOR_SENSITIVITY),
        exposureTime?.let { ConfigSelector.durationOfLong(it, 1) },
        result.get(CaptureResult.LENS_APERTURE),
        result.get(CaptureResult.LENS_FOCAL_LENGTH),
    )
    val device = deviceMetadata
    // The cast is unchecked, so an element of another type fails with ClassCastException inside
    // map. The flash entries keep their order.
    @Suppress("UNCHECKED_CAST")
    return ExifMetadata(
        image,
        (flashMetadata as List<FlashCaptureResult>).map {
            FlashMetadata(it.model, it.version, it.energy, it.duration, it.temperature)
        },
        DeviceMetadata(device.brand, device.model, device.os, device.osVersion, device.appVersion),
    )
}

package app.capture.camera

import app.camera.characteristics.LensKey
import camera.ImageConfiguration
import camera.ImageFormatType

/**
 * The name ConfigurationCollector uses for [ImageConfiguration.format]: the stream configuration
 * (LensKey) the configuration was built from. ConfigurationCollector itself puts it in that first
 * constructor slot (`SizedConfiguration(streamConfiguration, size)`).
 */
internal val ImageConfiguration.configuration: LensKey
    get() = format

/**
 * The name ConfigurationCollector uses for [LensKey.kind]: the stream's image format. The twin,
 * OpenCameraTransform, tests `key.kind == ImageFormatType.Private` for the same 256/3 usage choice.
 */
internal val LensKey.format: ImageFormatType
    get() = kind

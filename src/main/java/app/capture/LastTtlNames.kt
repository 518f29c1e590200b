/*
 * Extension names over the last-TTL stores. The two read-only properties return the camera and
 * flash halves of LastTtlProviders, and the two read-write ones pass straight through to the
 * camera store's properties. Writing settings or wb therefore changes the same value that
 * lastTtlCameraConfiguration or lastTtlWhiteBalance returns.
 */
package app.capture

import app.capture.camera.ConfigurationMaps
import app.capture.camera.LastTtlConfigurationStore
import app.capture.camera.LastTtlProviders
import config.ColorPair
import exposurestate.StateHolder

/*
 * The names ExposureCaptureCoroutine uses for the store of the last TTL capture's settings, which it
 * fills after an advanced capture: the camera half (settings and white balance) and the flash half.
 */

/** [LastTtlProviders.lastTtlCameraConfigurationProvider]: the stored camera configuration. */
val LastTtlProviders.camera: LastTtlConfigurationStore get() = lastTtlCameraConfigurationProvider

/** [LastTtlProviders.lastTtlFlashConfigurationProvider]: the stored flash configurations. */
val LastTtlProviders.flashes: ConfigurationMaps get() = lastTtlFlashConfigurationProvider

/** [LastTtlConfigurationStore.lastTtlCameraConfiguration]: ISO, shutter and aperture. */
var LastTtlConfigurationStore.settings: StateHolder
    get() = lastTtlCameraConfiguration
    set(value) {
        lastTtlCameraConfiguration = value
    }

/** [LastTtlConfigurationStore.lastTtlWhiteBalance]: the photo's white balance. */
var LastTtlConfigurationStore.wb: ColorPair
    get() = lastTtlWhiteBalance
    set(value) {
        // The white balance is written separately from settings, so callers update the two halves
        // with separate writes.
        lastTtlWhiteBalance = value
    }

/*
 * Turns one CameraInfo from the camera-state flow into session setups. It collects the
 * stream-configuration updates for the camera and passes each list through a
 * ConfigurationCollector to the downstream collector.
 */
package app.capture.camera

import flows.Collector
import flows.ThrowingCollector
import session.CameraInfo
import session.SessionConfig
import streams.CameraStreamFlow

class CameraFetchCoroutine(
    val owner: CameraSetup,
    val cameraId: String,
    val session: SessionConfig,
) : suspend (Collector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: Collector<Any?>, value: Any?) {
        val characteristics = value as CameraInfo
        val streamConfigurationProvider = owner.streamConfigSource
        // The stream flow is built from the controller's config updates for this camera id, and
        // the trailing 3 is passed on unchanged.
        val provider =
            CameraStreamFlow(
                streamConfigurationProvider.controller.configUpdates,
                streamConfigurationProvider,
                cameraId,
                3
            )

        // A collector that has already failed rethrows its error instead of collecting
        if (collector is ThrowingCollector) {
            throw collector.error
        }
        provider.collect(ConfigurationCollector(collector, characteristics, session, owner, cameraId))
    }
}

/*
 * Receives each list of stream configurations and pairs every entry with a resolved output size.
 * It wraps the pairs as output targets on the stream factory's scheduler and emits one
 * SessionSetup per list downstream.
 */
package app.capture.camera

import android.util.Size
import config.SizeResolver
import config.StreamConfiguration
import flows.Collector
import output.OutputFormat
import output.OutputTarget
import output.SizedConfiguration
import session.CameraInfo
import session.SessionConfig
import session.SessionSetup

class ConfigurationCollector(
    val downstream: Collector<Any?>,
    val cameraInfo: CameraInfo,
    val session: SessionConfig,
    val setup: CameraSetup,
    val cameraId: String
) : Collector<Any?> {


    override suspend fun emit(value: Any?) {
        val streamConfigurations = value as List<StreamConfiguration>

        val listOf = streamConfigurations.map { streamConfigurationDefault ->
            val sizes = SizeResolver.resolve(
                setup.characteristicsSource, cameraId,
                streamConfigurationDefault
            )

            // The resolved sizes go through the shared SizeLookup, whose result must be a Size or
            // the cast throws.
            val streamSizes = SizeLookup.shared.get(sizes) as Size
            SizedConfiguration(streamConfigurationDefault, streamSizes)
        }

        val streamFactory = setup.streamFactory

        val configurations = listOf.map { item ->
            val scheduler = streamFactory.scheduler
            // Private-format streams get 256, all others 3
            val timeInNs = if (item.configuration.format == OutputFormat.Private) {
                256L
            } else {
                3L
            }
            OutputTarget(scheduler, item, timeInNs)
        }

        val subscription = SessionSetup(
            cameraInfo,
            session,
            configurations
        )

        // Exactly one SessionSetup is emitted for each list received, so an empty list gives a
        // setup with no configurations.
        downstream.emit(subscription)
    }

}

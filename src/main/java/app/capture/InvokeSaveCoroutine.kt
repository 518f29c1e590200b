/*
 * For a given capture state, calls the stored block with a callback that runs the orchestrator's
 * batch for a processing request, using the stored config, TTL channels and flash temperature
 * source.
 */
package app.capture

import app.capture2.CaptureState
import app.colorconfig.FlashTemperatureSource
import app.colorconfig.TtlSettings
import app.pipeline.ProcessingConfig
import app.pipeline.ProcessingRequest

class InvokeSaveCoroutine(
    private val block: suspend (suspend (ProcessingRequest) -> Any?) -> Any?,
    private val owner: CaptureOrchestrator,
    private val config: ProcessingConfig,
    private val files: TtlSettings,
    private val location: FlashTemperatureSource
) : suspend (CaptureState) -> Any? {
    override suspend fun invoke(metadata: CaptureState): Any? {
        // The block decides when and how often the callback runs, and its result is returned as
        // is.
        return block { v -> owner.runBatch(config, metadata, files.channels, location, v) }
    }
}

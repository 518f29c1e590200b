package app.scope

import app.camera.capture.CameraFlowHandler
import lh.JobHolder
import kotlinx.coroutines.CoroutineScope
import checks.Preconditions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a flow through a handler that may start a job, and ties that job's life to this single
 * run call.
 */
class ScopedBlockRunner(private val block: Flow<Any>, private val scope: CoroutineScope) {
    suspend fun run(collector: FlowCollector<Any>) {
        // Shared with the handler so the finally block can reach any job it records.
        val holder = JobHolder()
        try {
            block.collect(CameraFlowHandler(holder, scope, collector, 6))
        } finally {
            // Cancel whatever job was started while collecting, on success and on failure alike.
            holder.job?.let { job ->
                job.cancel()
            }
        }
    }
}

/*
 * Collects the flow that SnapshotFlows.observe builds from a StateReader over source, and writes
 * each emitted Boolean into state through handler tag 0.
 */
package app.camera.actions

import androidx.compose.runtime.MutableState
import app.snapshot.SnapshotFlows
import app.state.SourceState

class CameraActionCollector(
    val source: SourceState,
    val state: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        SnapshotFlows.observe(
            StateReader(source, 0)
        ).collect(
            CameraActionHandler(state, 0)
        )
    }
}

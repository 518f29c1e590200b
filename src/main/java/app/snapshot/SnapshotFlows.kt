package app.snapshot

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** The name CameraActionCollector uses for Compose runtime's snapshotFlow. */
object SnapshotFlows {

    /** Compose runtime's snapshotFlow: a Flow of [block]'s result, emitted again when the states it reads change. */
    fun observe(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
}

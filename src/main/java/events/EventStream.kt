package events

import kotlinx.coroutines.flow.Flow

/**
 * The stream of raw frames that a link receives from its device, one notification per frame.
 */
class EventStream(private val source: Flow<ByteArray>) : Flow<ByteArray> by source

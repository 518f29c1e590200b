/*
 * Turns a flow of raw frames into protocol messages by decoding each frame through the holder's
 * channel. Frames run in order, one at a time, and kind is not used here.
 */
package streams

import device.messages.ChannelHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import protocol.ProtocolMessage

/**
 * The frames of a link decoded by the holder's input buffer: each received frame becomes the
 * Message or CorruptedMessage it stands for; frames too short to carry a header are dropped.
 */
class MergedFlow(
    private val source: Flow<ByteArray>,
    private val holder: ChannelHolder,
    @JvmField val kind: Int,
) : Flow<ProtocolMessage> {
    override suspend fun collect(collector: FlowCollector<ProtocolMessage>) {
        source.collect { frame ->
            val message = holder.channel.decode(frame)
            // Decoding returns null for frames it cannot turn into a message, so those frames are
            // skipped without ending collection.
            if (message != null) collector.emit(message)
        }
    }
}

package app.preview

import android.media.Image
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException

internal class ImageDrainer(private val channel: Channel<Image>) {
    suspend fun drain() {
        // Ends once the channel is closed and empty; closing each received image releases its
        // buffer.
        while (!channel.isClosedForReceive) {
            try {
                val img = channel.receive()
                img.close()
            } catch (e: ClosedReceiveChannelException) {
                // the channel closed between the check and the receive; the loop condition ends the drain
            }
        }
    }
}

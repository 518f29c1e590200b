/*
 * Holds the two predicted capture times and the two batches created for them. awaitFirstResult
 * returns the later time. close receives an image from the first batch and release one from the
 * second. awaitAllImages closes the first batch and then the second through the owning operation.
 */
package app.capture2

import timing.Duration

class ZslFrameSource(
    val frame: Pair<Duration, Duration>,
    val first: CaptureBatch,
    val second: CaptureBatch,
    val combiner: FrameCaptureOperation
) : CaptureWaiter {

    override suspend fun awaitFirstResult(): Any {
        return frame.second
    }

    override suspend fun awaitAllImages() {
        FrameCaptureOperation.closeOperation(combiner, first)
        FrameCaptureOperation.closeOperation(combiner, second)
    }

    override suspend fun close(): Any {
        return first.receiveImage()
    }

    override suspend fun release(): Any {
        return second.receiveImage()
    }
}

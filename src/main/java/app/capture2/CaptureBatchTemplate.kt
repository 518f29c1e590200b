/*
 * A single suspend call; callers get the FrameSource only after the requests are built.
 */
package app.capture2

/**
 * The requests of one capture, as the frame duration scheduler hands them to its action
 * (CaptureRequestBuilder): builds and submits them and gives back their frames.
 */
interface CaptureBatchTemplate {
    suspend fun buildRequests(): FrameSource
}

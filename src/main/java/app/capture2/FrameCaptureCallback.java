/*
 * Camera2 capture callback for one request that yields an image for each of several
 * configurations. onCaptureStarted routes each configuration through the shared ImageRouter: a
 * queued image with the same timestamp is handed over at once, otherwise an ImageRequest with a
 * posted timeout is registered. After that, resultChannel is completed with a LinkStatus carrying
 * the start timestamp. onCaptureCompleted stores the metadata and emitIfComplete completes
 * imageChannel once every configuration has an image. A failed frame, a failed image or an
 * explicit cancel closes the collected images and fails both deferreds with
 * CaptureTimeoutException.
 */
package app.capture2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;

import app.layout.CallbackAdapter;
import camera.ImageConfiguration;
import app.camera2.CameraInformation;
import app.camera2.DispatchFunction;
import checks.Preconditions;
import kotlin.collections.EmptyList;
import com.renrirel.camera.FeatureCamera;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.Continuation;
import flash.FlashUtils;
import app.logging.FeatureLogger;
import app.logging.LogLevel;
import timeouts.TimeoutRunnable;
import timing.Delays;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coordinates capture callbacks for a group of images.
 *
 * Handles:
 * - Image routing via onCaptureStarted
 * - Collection via imageChannel
 * - Completion detection
 * - Timeout handling
 * - Error cleanup
 */
public final class FrameCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public static final int STATE_IDLE = 0;

    public final ImageRouter imageRouter;
    public final CameraInformation cameraMetadata;
    public final List<ImageConfiguration> configurations;
    /**
     * When true, the emitted result carries an empty image list in place of capturedImages.
     */
    public final boolean batchMode;
    /**
     * Images gathered for this request. isComplete compares its size with configurations, and
     * cancel closes every image held here.
     */
    public final ArrayList<CapturedImage> capturedImages = new ArrayList();
    public final CompletableDeferred resultChannel;
    public final CompletableDeferred imageChannel;
    public TotalCaptureResult latestResult;
    /**
     * Once set, emitIfComplete no longer completes imageChannel, which cancel has already failed.
     */
    public boolean cancelled;

    public FrameCaptureCallback(ImageRouter imageRouter, CameraInformation cameraInformation,
                                List<ImageConfiguration> configurations, boolean batchMode) {
        Preconditions.checkNotNullParameter(imageRouter, "imageRouter");
        Preconditions.checkNotNullParameter(cameraInformation, "cameraMetadata");
        this.imageRouter = imageRouter;
        this.cameraMetadata = cameraInformation;
        this.configurations = configurations;
        this.batchMode = batchMode;
        resultChannel = (CompletableDeferred)FlashUtils.createChannel();
        imageChannel = (CompletableDeferred)FlashUtils.createChannel();
    }

    /**
     * Suspends until imageChannel is completed, then resumes with the result or throws the
     * CaptureTimeoutException set by cancel.
     */
    public final Object awaitResult(Continuation<? super CompletedCaptureResult> continuation) {
        return this.imageChannel.await(continuation);
    }

    public final void emitIfComplete() {
        TotalCaptureResult result = this.latestResult;
        // Example: three configurations, three captured images and a stored result complete the
        // channel; two images, a missing result or a cancelled group leave it pending.
        if (this.isComplete() && result != null) {
            if (!this.cancelled) {
                this.imageChannel.complete((new CompletedCaptureResult(this.cameraMetadata, result, this.batchMode ? ((List)EmptyList.INSTANCE) : ((List)this.capturedImages))));
            }
        }
    }

    /**
     * Images are closed before the deferreds fail, so their resources are freed even if no caller
     * is waiting. Completing an already completed deferred has no effect.
     */
    public final void cancel() {
        this.cancelled = true;

        Iterator collection = this.capturedImages.iterator();
        CapturedImage calibrationContinuation;
        while(collection.hasNext()) {
            calibrationContinuation = (CapturedImage)collection.next();
            calibrationContinuation.image.close();
        }

        this.resultChannel.completeExceptionally(new CaptureTimeoutException());
        this.imageChannel.completeExceptionally(new CaptureTimeoutException());
    }

    /**
     * Called when the image of one configuration could not be captured: without it the group can
     * never complete, so the whole group is cancelled, as for a failed frame.
     */
    public final void onCaptureFinished() {
        this.cancel();
    }

    public final boolean isComplete() {
        return this.latestResult != null && this.capturedImages.size() == this.configurations.size();
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        Preconditions.checkNotNullParameter(session, "session");
        Preconditions.checkNotNullParameter(request, "request");
        Preconditions.checkNotNullParameter(result, "result");
        // The metadata is stored first; the group finishes here only if every image has already
        // arrived.
        this.latestResult = result;
        this.emitIfComplete();
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        Preconditions.checkNotNullParameter(session, "session");
        Preconditions.checkNotNullParameter(request, "request");
        Preconditions.checkNotNullParameter(failure, "failure");
        FeatureCamera feature = FeatureCamera.instance;
        LogLevel level = LogLevel.Warning;
        long frameNumber = failure.getFrameNumber();
        boolean imageCaptured = failure.wasImageCaptured();
        // The log line records the failed frame number and whether an image was still captured;
        // after that, the whole group is cancelled.
        String message = "Capture request failed for frame: " + frameNumber + ", images captured: " + imageCaptured;
        FeatureLogger.log(feature, level, message, null, 8);
        this.cancel();
    }

    @Override
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        Preconditions.checkNotNullParameter(session, "session");
        Preconditions.checkNotNullParameter(request, "request");

        // Fresh success and failure callbacks bound to this callback are created for each
        // configuration, so each request reports back here.
        for(ImageConfiguration imageConfiguration : this.configurations) {
            ImageRouter router = this.imageRouter;
            DispatchFunction onImageCaptured = new DispatchFunction(this, 2);
            CallbackAdapter onImageCaptureFailed = new CallbackAdapter(this, 1);
            Preconditions.checkNotNullParameter(imageConfiguration, "configuration");
            // Deliver an already queued image with the same timestamp, otherwise wait for it with a timeout
            QueuedImage queuedImage = router.queuedImages.get(imageConfiguration);
            boolean delivered = false;
            // A queued image is used only if its timestamp equals the start timestamp. Example:
            // queued at 1000 and started at 1000, it is delivered; queued at 999, it stays queued
            // and a new request waits.
            if (queuedImage != null && queuedImage.image.getTimestamp() == timestamp) {
                Image image = queuedImage.image;
                Runnable timeoutCallback = queuedImage.timeoutCallback;
                // The image leaves the queue and its timeout is removed before delivery, so that
                // timeout cannot fire for an image that was already handed over.
                router.queuedImages.remove(imageConfiguration);
                router.handler.removeCallbacks(timeoutCallback);
                onImageCaptured.invoke(image, imageConfiguration);
                delivered = true;
            }
            if (!delivered) {
                // No matching image yet: the request is recorded on the router and its
                // TimeoutRunnable is posted on the router's handler with a delay from
                // Delays.toDelayMillis(3).
                TimeoutRunnable timeoutRunnable = new TimeoutRunnable(router, imageConfiguration, timestamp);
                router.pendingRequests.add(new ImageRequest(imageConfiguration, timestamp, onImageCaptured, onImageCaptureFailed, timeoutRunnable));
                router.handler.postDelayed(timeoutRunnable, Delays.toDelayMillis(3));
            }
        }

        // resultChannel is completed only after every configuration has been routed; if cancel
        // already failed it, this completion has no effect.
        CompletableDeferred channel = this.resultChannel;
        LinkStatus status = new LinkStatus(timestamp);
        channel.complete(status);
    }
}

/*
 * Gathers the images for one group of configurations together with the latest TotalCaptureResult,
 * and finishes the group in one of two ways. emitResult completes imageChannel with a
 * CompletedCaptureResult once metadata is present and every configuration has an image, then
 * passes the batch to onComplete. close tears down a batch that never completed: it closes the
 * images it holds, fails both deferreds with CaptureTimeoutException and also calls onComplete.
 * images, latestResult and closed are the state these methods share.
 */
package app.capture2;

import android.hardware.camera2.TotalCaptureResult;

import camera.ImageConfiguration;
import app.camera2.CameraInformation;
import checks.Preconditions;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.Continuation;
import flash.FlashUtils;
import app.capture2.CaptureCondition;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coordinates capture callbacks for a group of images.
 */
public final class CaptureBatch {
    public final CameraInformation cameraInformation;
    public final List<ImageConfiguration> configurations;
    public final ArrayList<CapturedImage> images = new ArrayList();
    public final CaptureCondition condition;
    public final int batchSize;
    public final Function1 onComplete;
    public final CompletableDeferred resultChannel;
    public final CompletableDeferred imageChannel;
    public TotalCaptureResult latestResult;
    public boolean closed;
    public boolean aborted;

    public CaptureBatch(CameraInformation cameraInformation, List<ImageConfiguration> configurations,
                        CaptureCondition condition, int batchSize, Function1 onComplete) {
        Preconditions.checkNotNullParameter(cameraInformation, "cameraInformation");
        Preconditions.checkNotNullParameter(configurations, "configurations");
        this.cameraInformation = cameraInformation;
        this.configurations = configurations;
        this.condition = condition;
        this.batchSize = batchSize;
        this.onComplete = onComplete;
        // Two separate deferreds: in this class resultChannel is only ever completed
        // exceptionally, by close, while imageChannel carries the finished result or the timeout.
        resultChannel = (CompletableDeferred)FlashUtils.createChannel();
        imageChannel = (CompletableDeferred)FlashUtils.createChannel();
    }

    /**
     * Suspends until imageChannel is completed, then resumes with the CompletedCaptureResult, or
     * throws CaptureTimeoutException if close ran first.
     */
    public final Object receiveImage(Continuation<? super CompletedCaptureResult> continuation) {
        return imageChannel.await(continuation);
    }

    public final void emitResult() {
        TotalCaptureResult currentMetadata = latestResult;
        // Example: with two configurations, two images and a stored result, the group is emitted;
        // with one image, or with no result yet, nothing happens and a later call must retry.
        if (currentMetadata != null && isComplete() && !closed) {
            imageChannel.complete(new CompletedCaptureResult(
                    cameraInformation,
                    currentMetadata,
                    images
            ));
            onComplete.invoke(this);
        }
    }

    public final void close() {
        // Does nothing once the batch is closed or complete, so a batch that already holds all its
        // images and metadata is never torn down here and its images stay open.
        if (!closed && !isComplete()) {
            closed = true;

            Iterator iterator = this.images.iterator();

            CapturedImage calibrationContinuation;
            while(iterator.hasNext()) {
                calibrationContinuation = (CapturedImage)iterator.next();
                calibrationContinuation.image.close();
            }

            this.resultChannel.completeExceptionally(new CaptureTimeoutException());
            this.imageChannel.completeExceptionally(new CaptureTimeoutException());
            onComplete.invoke(this);
        }
    }

    public final boolean isComplete() {
        // Completion needs both the metadata and one image per configuration; an empty
        // configuration list completes as soon as a result arrives.
        return latestResult != null && images.size() == configurations.size();
    }
}

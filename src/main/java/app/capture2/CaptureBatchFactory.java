/*
 * Creates CaptureBatch objects by passing the caller's arguments straight to the constructor. The
 * executor it holds is checked on every call but is not handed to the batch.
 */
package app.capture2;

import app.camera2.CameraInformation;
import camera.ImageConfiguration;
import executors.Executor;
import app.capture2.CaptureCondition;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

/**
 * Factory for creating capture batches
 */
public final class CaptureBatchFactory {
    public final Executor executor;

    public CaptureBatchFactory(Executor executor) {
        super();
        this.executor = executor;
    }

    public final CaptureBatch createBatch(
        CameraInformation cameraInformation,
        List<ImageConfiguration> configurations,
        CaptureCondition condition,
        int batchSize,
        Function1<? super CaptureBatch, kotlin.Unit> onComplete
    ) {
        Executor executor = this.executor;
        // A factory built with a null executor fails here with NullPointerException on the first
        // createBatch rather than at construction.
        Objects.requireNonNull(executor);
        return new CaptureBatch(cameraInformation, configurations, condition, batchSize, onComplete);
    }
}

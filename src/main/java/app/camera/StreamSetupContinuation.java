/*
 * Resume point for the static ExposureController.searchExposure. Each resume stores the value in
 * input, flags label, and calls that method again with delegate, three nulls and this
 * continuation.
 */
package app.camera;

import buckets.Bucket;
import capture.BatchFactory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import timing.Duration;
import java.util.List;

public final class StreamSetupContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public List list;
    public List configs;
    public BatchFactory provider;
    public Bucket settings;
    /**
     * The three durations, scale and the list fields are never written in this class, so scale
     * stays 0.0 unless set from outside.
     */
    public Duration durationA;
    public Duration durationB;
    public Duration durationC;
    public double scale;
    public final ExposureController delegate;
    public Object result;

    public StreamSetupContinuation(ExposureController cameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = cameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return ExposureController.searchExposure(delegate, null, null, null, this);
    }
}

/*
 * Stores the state of a suspended AssetCalibrationReader.loadFromAssets call. result holds the
 * resumed value, label holds the step reached, and stream is a slot for an InputStream held across
 * the suspension that is never set here.
 */
package com.renrirel.capture.calibration.repository.source;

import java.io.IOException;
import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamReadContinuation extends ContinuationImpl {
    public InputStream stream;
    public Object result;
    public int label;
    public final AssetCalibrationReader source;

    public StreamReadContinuation(AssetCalibrationReader source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadFromAssets with this same continuation, so it receives the flagged label,
        // the saved result and the stream slot.
        return this.source.loadFromAssets(null, this);
    }
}

/*
 * Holds the suspended state of CaptureSequence.captureFirst, with a source reference kept across
 * suspensions. When resumed, it stores the value, sets the sign bit of bitmask and calls
 * captureFirst again with itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationImpl {
    public final CaptureSequence owner;

    public CaptureSequence source;

    public Object result;
    public int bitmask;

    public SourceContinuation(CaptureSequence controller, Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.bitmask |= 0x80000000;
        Object result = this.owner.captureFirst(this);
        return result;
    }
}

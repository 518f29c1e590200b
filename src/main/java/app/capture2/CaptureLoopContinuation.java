/*
 * Holds the state of CaptureSessionController.runTimedCapture between suspensions: the current and
 * previous batch, a timestamp and a count. When resumed, it stores the value it was resumed with,
 * sets the sign bit of count and calls runTimedCapture again with itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CaptureLoopContinuation extends ContinuationImpl {
    public final CaptureSessionController controller;
    public CaptureBatch batch;
    public CaptureBatch previousBatch;

    public long timestamp;
    public Object result;
    public int count;

    public CaptureLoopContinuation(CaptureSessionController captureSessionController, Continuation continuation) {
        super(continuation);
        this.controller = captureSessionController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit lets runTimedCapture tell a resumed continuation apart from a fresh one;
        // the lower bits of count are kept.
        this.count |= 0x80000000;
        return CaptureSessionController.runTimedCapture(this.controller, 0, this);
    }
}

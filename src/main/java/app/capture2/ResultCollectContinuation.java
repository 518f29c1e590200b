/*
 * Holds the suspended state of the owner's four-argument execute, with the pending results and
 * pending images lists kept across suspensions. When resumed, it stores the value, sets the sign
 * bit of bitmask and calls execute again with three nulls and itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class ResultCollectContinuation extends ContinuationImpl {
    public final CaptureSessionController owner;

    public ArrayList pendingResults;
    public ArrayList pendingImages;

    public Object result;
    public int bitmask;

    public ResultCollectContinuation(CaptureSessionController controller, Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.bitmask |= 0x80000000;
        Object result = this.owner.execute(null, null, null, this);

        return result;
    }
}

/*
 * Keeps the suspended state of MeteringController.awaitAfState, with slots for a flow, a result
 * and the resumed value. invokeSuspend stores that value, sets the top bit of labelBits and
 * re-enters awaitAfState with itself.
 */
package app.camera.metering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AfFlowContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public ei.h_2 flow;
    public Object value;
    public final MeteringController owner;

    public AfFlowContinuation(MeteringController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return owner.awaitAfState(this);
    }
}

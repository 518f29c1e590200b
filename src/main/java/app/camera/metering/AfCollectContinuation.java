/*
 * Keeps the suspended state of MeteringController.collectAfState, with slots for a flow, a result
 * and the resumed value. invokeSuspend stores that value, sets the top bit of labelBits and
 * re-enters collectAfState with itself.
 */
package app.camera.metering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AfCollectContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public ei.c_2 flow;
    public Object value;
    public final MeteringController owner;

    public AfCollectContinuation(MeteringController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return owner.collectAfState(this);
    }
}

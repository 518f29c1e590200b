/*
 * Keeps the suspended state of MeteringController.setMeteringPoint, including a Mutex slot and the
 * resumed value. invokeSuspend stores that value, sets the top bit of labelBits and re-enters
 * setMeteringPoint with three null arguments and itself.
 */
package app.camera.metering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AfRegionContinuation extends ContinuationImpl {
    public int labelBits;
    public Object first;
    public Object result;
    public kotlinx.coroutines.sync.Mutex flow;
    public Object value;
    public final MeteringController owner;

    public AfRegionContinuation(MeteringController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return owner.setMeteringPoint(null, null, null, this);
    }
}

/*
 * Keeps the suspended state of MeteringController.setAfMode. invokeSuspend stores the resumed
 * value, sets the top bit of labelBits to mark a resume, and re-enters setAfMode with a null mode
 * argument.
 */
package app.camera.metering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AfModeContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final MeteringController owner;

    public AfModeContinuation(MeteringController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.setAfMode(null, this);
    }
}

/*
 * Keeps the suspended state of ConfigCallback.b. invokeSuspend stores the resumed value, sets the
 * top bit of labelBits, and re-enters b with a null first argument.
 */
package app.camera.metering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwbStateContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ConfigCallback owner;

    public AwbStateContinuation(ConfigCallback owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.b(null, this);
    }
}

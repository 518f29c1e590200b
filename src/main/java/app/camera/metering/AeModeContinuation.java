/*
 * Keeps the suspended state of CalibrationResultHolder.a, with a mapper and a value slot.
 * invokeSuspend stores the value it is resumed with, sets the top bit of labelBits to mark a
 * resume, and re-enters a with itself.
 */
package app.camera.metering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class AeModeContinuation extends ContinuationImpl {
    public Function1 mapper;
    public Object value;
    public int labelBits;
    public final CalibrationResultHolder owner;

    public AeModeContinuation(CalibrationResultHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return owner.a(null, this);
    }
}

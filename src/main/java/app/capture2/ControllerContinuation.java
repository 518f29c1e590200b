/*
 * Holds the suspended state of IdleStep.execute: a count, an index, an expected time and an
 * IdleStep reference. When resumed, it stores the value, sets the sign bit of bitmask and calls
 * execute again on the owner with itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import timing.Duration;

public final class ControllerContinuation extends ContinuationImpl {
    public final IdleStep owner;

    public int count;

    public int index;
    public Duration expectedTime;

    public Object result;
    public int bitmask;
    public IdleStep controller;

    public ControllerContinuation(IdleStep idleStep, Continuation continuation) {
        super(continuation);
        this.owner = idleStep;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.bitmask |= 0x80000000;
        Object result = this.owner.execute(this);

        return result;
    }
}

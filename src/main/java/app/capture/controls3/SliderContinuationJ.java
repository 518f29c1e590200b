/*
 * Continuation used by ShutterSource.b. When resumed, invokeSuspend saves the outcome in result,
 * adds the sign bit to label and re-enters b with null and itself, returning b's result.
 */
package app.capture.controls3;

import slider.ShutterSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SliderContinuationJ extends ContinuationImpl {

    public Object result;

    public final ShutterSource owner;

    public int label;

    public SliderContinuationJ(ShutterSource shutterSource, Continuation continuation) {
        super(continuation);
        this.owner = shutterSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}

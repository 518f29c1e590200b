/*
 * Continuation frame for ResumeDispatcher.emit. On resume it keeps the delivered value in result,
 * sets the sign bit of label and calls emit on modeSource again with a null value and itself.
 */
package app.flash2;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumeDispatcher modeSource;

    public ModeContinuation(final ResumeDispatcher modeSource, final Continuation continuation) {
        super(continuation);
        this.modeSource = modeSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.modeSource.emit(null, this);
    }
}

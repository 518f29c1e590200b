/*
 * Continuation frame for ResumeDispatcher.emit. On resume it stores the delivered value in result,
 * sets the sign bit of label and calls emit on connectionSource again with a null value and
 * itself.
 */
package app.flash2;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumeDispatcher connectionSource;

    public ConnectionContinuation(ResumeDispatcher connectionSource, Continuation continuation) {
        super(continuation);
        this.connectionSource = connectionSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.connectionSource.emit(null, this);
    }
}

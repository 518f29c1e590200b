/*
 * Continuation frame for ActionHandler's suspending invoke: invokeSuspend stores the resumed
 * result, flags label and calls the handler again with this frame.
 */
package app.device;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.capture.pipeline.ActionHandler;

public final class DeviceStateContinuation extends ContinuationImpl {

    /**
     * The value the frame was resumed with, read by the handler when it re-enters.
     */
    public Object result;

    public int label;

    public final ActionHandler handler;

    public DeviceStateContinuation(ActionHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.handler.invoke(null, this);
    }
}

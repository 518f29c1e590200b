/*
 * Frame passed to ColorInterpolator.show: invokeSuspend stores the incoming value in result, sets
 * the flag on label, and calls show again with this frame, so show can read label and result to
 * continue.
 */
package app.popup;

import coroutines.ContinuationFrame;

import pending.ConfigCallback;

import suspension.ContinuationHandle;

import app.flow.ColorInterpolator;

public final class ResultContinuation extends ContinuationFrame {
    public ConfigCallback coroutineOwner;
    public int label;
    public Object result;

    public ResultContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ColorInterpolator.show(null, null, this);
    }
}

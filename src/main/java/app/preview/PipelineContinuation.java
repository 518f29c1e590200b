/*
 * Holds the suspended state of PreviewRenderer.drainImages between resumptions. label records
 * where to continue, result receives the value it resumed with, and savedRenderer keeps the
 * renderer across the suspension.
 */
package app.preview;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineContinuation extends ContinuationImpl {
    public PreviewRenderer savedRenderer;
    public Object result;
    public int label;
    public final PreviewRenderer renderer;

    public PipelineContinuation(PreviewRenderer renderer, Continuation continuation) {
        super(continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.renderer.drainImages(this);
    }
}

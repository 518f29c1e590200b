/*
 * Resume point for ExposureController.measureBrightness. Each resume stores the value in input,
 * flags label, and calls measureBrightness again with three null arguments and this continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flash2.FlashCommandSender;
import java.util.Iterator;

public final class PipelineContinuation extends ContinuationImpl {
    public final ExposureController delegate;
    public Object input;
    /**
     * The three state slots, iterator, result and both FlashCommandSender fields are never written
     * in this class; only input and label change on resume.
     */
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public int label;
    public Iterator iterator;
    public Object result;
    public FlashCommandSender firstPredicate;
    public FlashCommandSender secondPredicate;

    public PipelineContinuation(ExposureController cameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = cameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return delegate.measureBrightness(null, null, null, this);
    }
}

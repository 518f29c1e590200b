/*
 * Keeps the suspended state of CaptureMatcher.matchCaptures so matching can continue after a
 * suspension. That state covers two lists, two iterators, a capture result, a shutter duration, a
 * restriction builder and untyped controller and meter objects.
 */
package camera.capture3;

import java.util.ArrayList;
import java.util.Iterator;

import app.capture2.CompletedCaptureResult;
import app.energy2.RestrictionBuilder;
import timing.Duration;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExposureContinuation extends ContinuationImpl {
    public Object controller;
    public ArrayList flashes;
    public ArrayList history;
    public int label;
    public Object result;

    public Object meter;
    public Duration response;
    public CompletedCaptureResult captureResult;
    public RestrictionBuilder restrictionBuilder;

    public final CaptureMatcher owner;

    public Iterator request;
    public Iterator shutterSpeed;

    public ExposureContinuation(CaptureMatcher captureMatcher, Continuation continuation) {
        super(continuation);
        this.owner = captureMatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Re-enters matchCaptures with this object so it resumes from the stored label and result.
        return this.owner.matchCaptures(null, null, null, null, this);
    }
}

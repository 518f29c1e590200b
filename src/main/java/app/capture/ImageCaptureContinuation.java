/*
 * Carries the locals of CaptureOrchestrator.configureFlashes across suspensions. Resuming stores
 * the result, flags label with its sign bit and calls configureFlashes again with this object.
 */
package app.capture;

import java.util.ArrayList;

import app.energy2.RestrictionBuilder;
import app.flash2.FlashChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of CaptureOrchestrator.configureFlashes.
 */
public final class ImageCaptureContinuation extends ContinuationImpl {
    /**
     * Because the resumed call passes null for all five value arguments, its values live here:
     * first through sixth hold untyped saved values, and the typed fields below hold the lists,
     * builder and channel in use.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public ArrayList list;
    public RestrictionBuilder restrictionBuilder;
    public ArrayList secondList;
    public FlashChannel channel;
    public Object result;
    public int label;

    public final CaptureOrchestrator owner;

    public ImageCaptureContinuation(CaptureOrchestrator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return CaptureOrchestrator.configureFlashes(this.owner, null, null, null, null, null, this);
    }
}

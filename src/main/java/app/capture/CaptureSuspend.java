/*
 * Holds the locals of CaptureOrchestrator.handleCapturedImage across suspensions. invokeSuspend
 * saves the result, sets the sign bit of label to mark a resumption and calls that method again
 * with this object.
 */
package app.capture;

import config.ColorPair;
import app.imaging.ImageFrame;
import camera.capture3.CaptureSetting;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

/**
 * Suspended state of CaptureOrchestrator.handleCapturedImage.
 */
public final class CaptureSuspend extends ContinuationImpl {
    /**
     * The resumed call passes null for all five value arguments, so it must restore its values
     * from these fields, from controller through captureSetting.
     */
    public CaptureOrchestrator controller;
    public ImageFrame frame;
    public ColorPair colorPair;
    public List list;
    public List secondList;
    public CaptureSetting captureSetting;
    public Object result;
    public int label;

    public final CaptureOrchestrator owner;

    public CaptureSuspend(CaptureOrchestrator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return CaptureOrchestrator.handleCapturedImage(this.owner, null, null, null, null, null, this);
    }
}

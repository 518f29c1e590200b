/*
 * Resume point for MultiCameraCalibrator.calibrateAll. Each resume stores the value in input,
 * flags label, and calls calibrateAll again with a null first argument and this continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.device2.CameraDeviceManager;
import app.camera.failure.CameraFailure;
import app.camera.failure.TransientFailure;
import java.util.Iterator;
import java.util.Map;

public final class SessionContinuation extends ContinuationImpl {
    /**
     * The three maps, options, sink, iterator, name and owner are never written in this class;
     * only input and label change on resume.
     */
    public Map cache;
    public CaptureOptions options;
    public CameraDeviceManager sink;
    public Object input;
    public int label;
    public Iterator iterator;
    public String name;
    public Map map;
    public MultiCameraCalibrator owner;
    public Map index;
    public final MultiCameraCalibrator delegate;

    public SessionContinuation(MultiCameraCalibrator multiCameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = multiCameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure, TransientFailure {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.calibrateAll(null, this);
    }
}

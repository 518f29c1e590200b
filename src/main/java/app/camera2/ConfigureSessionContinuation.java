/*
 * Saved state for a suspended configureSession call on CaptureSessionController. The L$ fields
 * keep its tone curve, white balance and mutex across suspension.
 */
package app.camera2;

import app.camera3.WhiteBalance;
import imaging.ToneCurve;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigureSessionContinuation extends ContinuationImpl {
    public Object L$0;
    public ToneCurve L$1;
    public WhiteBalance L$2;
    public kotlinx.coroutines.sync.Mutex L$3;
    public int label;
    public Object result;
    public final CaptureSessionController this$0;

    public ConfigureSessionContinuation(CaptureSessionController captureSessionController, Continuation continuation) {
        super(continuation);
        this.this$0 = captureSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, which is why configureSession is re-entered
        // with null arguments and takes its values from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.configureSession(null, null, this);
    }
}

package app.camera2;

import java.util.List;

import app.camera3.WhiteBalance;
import imaging.ToneCurve;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Suspending camera operations; each abstract method taking a continuation returns its result or a
 * suspension marker.
 */
public abstract class CameraOperations {
    public abstract void addCallback(CaptureListener callback);

    public abstract Object startBurst(List requests, Function1 configureSettings, Function2 onProgress, Continuation continuation);

    public abstract Object openCamera(Function1 onOpened, Continuation continuation);

    public abstract Object closeCamera(Function1 setupSession, Continuation continuation);

    public abstract Object configureSession(ToneCurve sessionConfig, WhiteBalance whiteBalance, Continuation continuation);
}

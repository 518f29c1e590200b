/*
 * Abstract camera control API with capture listener registration and suspend operations. The
 * operations open and close the camera, configure the session with a tone curve and white balance,
 * and run a burst over a list of surfaces.
 */
package app.camera2;

import java.util.List;

import android.view.Surface;

import app.camera3.WhiteBalance;
import imaging.ToneCurve;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CameraOperations {
    public abstract void addCallback(CaptureListener callback);

    /**
     * configureSettings edits the burst's RequestSettings, and onProgress is itself a suspend
     * function that receives an Integer.
     */
    public abstract <T> Object startBurst(List<Surface> requests, Function1<? super RequestSettings, Unit> configureSettings, Function2<? super Integer, ? super Continuation<? super T>, ? extends Object> onProgress, Continuation<? super T> continuation);

    public abstract Object openCamera(Function1<? super RequestSettings, Unit> onOpened, Continuation<? super Unit> continuation);

    public abstract Object closeCamera(Function1<? super RequestSettings, Unit> setupSession, Continuation<? super Unit> continuation);

    public abstract Object configureSession(ToneCurve sessionConfig, WhiteBalance whiteBalance, Continuation<? super Unit> continuation);
}

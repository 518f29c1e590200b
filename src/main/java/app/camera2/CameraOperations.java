package app.camera2;

import java.util.List;

import app.camera3.WhiteBalance;
import app.session.SessionConfig;

/**
 * Suspending camera operations; each abstract method taking a continuation returns its result or a
 * suspension marker.
 */
public abstract class CameraOperations {
    public abstract void addCallback(CaptureListener callback);

    public abstract Object startBurst(List requests, kh.c_2 configureSettings, kh.e onProgress, dh.e continuation);

    public abstract Object openCamera(kh.c_2 onOpened, dh.e continuation);

    public abstract Object closeCamera(kh.c_2 setupSession, dh.e continuation);

    public abstract Object configureSession(SessionConfig sessionConfig, WhiteBalance whiteBalance, dh.e continuation);
}

package app.camera2;

import java.util.List;

/**
 * Coroutine body that submits one burst on the session and registers its callback.
 */
public final class CaptureBurstContinuation extends fh.h_2 implements kh.e {
    public final CaptureSessionController session;
    public final List requests;
    public final CaptureListener callback;

    public CaptureBurstContinuation(CaptureSessionController captureSessionController, List list, CaptureListener captureListener, dh.e continuation) {
        super(2, continuation);
        this.session = captureSessionController;
        this.requests = list;
        this.callback = captureListener;
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        return new CaptureBurstContinuation(session, requests, callback, continuation);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return new CaptureBurstContinuation(session, requests, callback, (dh.e) obj2).i(zg.r_2.a);
    }

    /**
     * Registration happens only after captureBurst returns, so a submission that throws leaves no
     * stale callback in activeCallbacks.
     */
    @Override
    public final Object i(Object obj) {
        wh.d0.o0(obj);
        try {
            int captureBurst = session.captureSession.captureBurst(requests, callback, null);
            this.session.activeCallbacks.put(callback, zg.r_2.a);
            return new Integer(captureBurst);
        } catch (Exception e) {
            // Any failure from the capture session surfaces as a CameraException thrown unchecked.
            throw rethrow(new CameraException(e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

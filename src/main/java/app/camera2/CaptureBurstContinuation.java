/*
 * Coroutine body that submits a burst of capture requests on the controller's Android session and
 * records the callback in the controller's captureCallbacks map once the burst is accepted. It
 * resolves to the burst's sequence id and turns any failure into a CameraException.
 */
package app.camera2;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CaptureBurstContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaptureSessionController session;
    public final List requests;
    public final CaptureListener callback;

    public CaptureBurstContinuation(CaptureSessionController captureSessionController, List list, CaptureListener captureListener, Continuation continuation) {
        super(2, continuation);
        this.session = captureSessionController;
        this.requests = list;
        this.callback = captureListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptureBurstContinuation(session, requests, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance on each call, so separate runs never share coroutine
        // state.
        return new CaptureBurstContinuation(session, requests, callback, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            int captureBurst = session.androidSession.captureBurst(requests, callback, null);
            // The callback is registered only after captureBurst returns, so a rejected burst
            // leaves no entry. The map's Unit values make it act as a set of callbacks.
            this.session.captureCallbacks.put(callback, Unit.INSTANCE);
            return new Integer(captureBurst);
        } catch (Exception e) {
            // rethrow returns RuntimeException so this line can be written as a throw statement,
            // while the checked CameraException escapes invokeSuspend undeclared.
            throw rethrow(new CameraException(e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

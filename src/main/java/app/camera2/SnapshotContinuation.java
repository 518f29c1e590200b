package app.camera2;

import camera.CompositeCaptureCallback;

/**
 * Coroutine body that starts a new frame generation and snapshots the current listeners.
 */
public final class SnapshotContinuation extends fh.h_2 implements kh.e {
    public final CaptureSessionController session;

    public SnapshotContinuation(CaptureSessionController captureSessionController, dh.e continuation) {
        super(2, continuation);
        this.session = captureSessionController;
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        return new SnapshotContinuation(session, continuation);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return new SnapshotContinuation(session, (dh.e) obj2).i(zg.r_2.a);
    }

    @Override
    public final Object i(Object obj) {
        wh.d0.o0(obj);
        // Incremented before the snapshot so callbacks from earlier generations can be told apart.
        this.session.frameGeneration++;
        // Listeners are copied, so ones added later are not part of this composite.
        return new CompositeCaptureCallback(ah.q_2.G0(this.session.listeners));
    }
}

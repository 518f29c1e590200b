/*
 * Coroutine body that increments the controller's frameGeneration counter and returns a
 * CompositeCaptureCallback over a copy of its current listeners.
 */
package app.camera2;

import camera.CompositeCaptureCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SnapshotContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaptureSessionController session;

    public SnapshotContinuation(CaptureSessionController captureSessionController, Continuation continuation) {
        super(2, continuation);
        this.session = captureSessionController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SnapshotContinuation(session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made on each call, so each run starts from its own coroutine state.
        return new SnapshotContinuation(session, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.session.frameGeneration++;
        // toList copies the listeners, so listeners added or removed after this call do not reach
        // the returned callback.
        return new CompositeCaptureCallback(CollectionsKt.toList(this.session.listeners));
    }
}

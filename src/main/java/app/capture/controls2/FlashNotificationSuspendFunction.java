/*
 * Suspend lambda for NotificationObserver's onEach. On every emission it sets the observer's
 * notificationState.visibleState to true, whatever Boolean arrived.
 */
package app.capture.controls2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FlashNotificationSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationObserver $parent;

    public FlashNotificationSuspendFunction(NotificationObserver notificationObserver, Continuation completion) {
        super(2, completion);
        this.$parent = notificationObserver;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        // The cast throws ClassCastException for a non-Boolean, and unboxing throws on null.
        return invoke(((Boolean) bool).booleanValue(), (Continuation) continuation);
    }

    public final Object invoke(boolean z, Continuation continuation) {
        // Each call runs a new instance straight through invokeSuspend; the Boolean never reaches
        // it.
        return new FlashNotificationSuspendFunction(this.$parent, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FlashNotificationSuspendFunction(this.$parent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.$parent.notificationState.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

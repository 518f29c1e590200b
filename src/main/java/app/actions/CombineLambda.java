/*
 * A suspend lambda used as a combine body. invoke copies the lambda with the two latest values and
 * runs the body that kind selects. Kind 1 returns a Notification or DefaultLockState, and any
 * other kind throws IllegalStateException.
 */
package app.actions;

import app.capture.controls2.DefaultLockState;
import app.capture.controls2.Notification;
import com.renrirel.capture.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Combining lambdas of two flows; kind picks the body. Kind 1 (EolNotificationManager) builds the
 * firmware-update banner from "a connected light is incompatible" and the banner's visibility.
 */
public final class CombineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Object owner;
    public final int kind;
    public Object first;
    public Object second;

    public CombineLambda(Object owner, Continuation continuation, int kind) {
        // Arity 3 counts the two combined values plus the continuation, matching Function3.
        super(3, continuation);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        // A fresh instance for each call keeps that call's values in its own fields; the
        // template's first and second stay null.
        CombineLambda lambda = new CombineLambda(this.owner, (Continuation) continuation, this.kind);
        lambda.first = first;
        lambda.second = second;
        // The body never suspends, so this returns its result directly rather than a suspension
        // marker.
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumption before any work; the Unit passed by invoke always passes.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 1: {
                // Both values must be non-null Booleans, since unboxing null throws.
                boolean incompatible = ((Boolean) this.first).booleanValue();
                boolean visible = ((Boolean) this.second).booleanValue();
                // The banner shows while some light needs a firmware update and the user has not
                // closed it; its buttons open the update (9) and close the banner (10).
                if (incompatible && visible) {
                    return new Notification(R.string.calibration_title_flash_incompatible, R.string.calibration_failed_device_flash_incompatible, R.string.notification_app_update_required_btn_ok, new ActionRunner(this.owner, 9), new ActionRunner(this.owner, 10));
                }
                // Any false input gives DefaultLockState, so closing the banner or a light
                // becoming compatible hides it.
                return DefaultLockState.INSTANCE;
            }
            default:
                throw new IllegalStateException("CombineLambda kind " + this.kind + " is not built");
        }
    }
}

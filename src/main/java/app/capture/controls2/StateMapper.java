/*
 * Supplies the bodies of two suspend lambdas in one class; each takes two values and a
 * continuation. invoke copies the values into a fresh instance and runs invokeSuspend, which
 * builds a UI state from them. Kind 0 turns a focus event and an eligibility flag into the AF
 * rectangle state. Kind 1 turns an update status and a flag into either the app-update banner or
 * the no-banner state. Neither body suspends.
 */
package app.capture.controls2;

import app.actions.ActionRunner;
import app.update.UpdateInfoState;
import com.renrirel.capture.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Combining lambdas of StateMapper.kt (kind 0 focusAreaState for FocusController, kind 1
 * appUpdateNotification for EolNotificationManager); kind picks the body.
 */
public final class StateMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The FocusController for kind 0 or the EolNotificationManager for kind 1; any other owner
     * fails the cast in invokeSuspend.
     */
    public final Object owner;
    public final int kind;
    /**
     * first and second are set only on the copy made by invoke, so each call works on its own pair
     * of values.
     */
    public Object first;
    public Object second;

    public StateMapper(Object owner, Continuation continuation, int kind) {
        super(3, continuation);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        // A new instance per call keeps concurrent invocations from overwriting each other's first
        // and second.
        StateMapper mapper = new StateMapper(this.owner, (Continuation) continuation, this.kind);
        mapper.first = first;
        mapper.second = second;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, which is never a failure, so this check never throws on that
        // path.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 0: {
                // The AF rectangle shows only while eligible and the event carries a focus area;
                // it takes the rectangle as the event carries it, with the controller's focus
                // state.
                FocusController focusController = (FocusController) this.owner;
                Object event = this.first;
                // The second value must be a non-null Boolean, since null throws
                // NullPointerException on unboxing. For example, (FocusAreaEvent, true) gives
                // AfRectState, while (FocusAreaEvent, false) or (any other event, true) gives
                // DisabledState.
                boolean isEligible = ((Boolean) this.second).booleanValue();
                if (!isEligible) {
                    return DisabledState.INSTANCE;
                }
                if (event instanceof FocusAreaEvent) {
                    return new AfRectState(((FocusAreaEvent) event).focusRect, focusController.focusStateLiveData);
                }
                return DisabledState.INSTANCE;
            }
            case 1: {
                // Shows "app update required" when the update check offers an update and app
                // notifications are allowed; otherwise no banner.
                EolNotificationManager viewModel = (EolNotificationManager) this.owner;
                Object status = this.first;
                boolean isEligible = ((Boolean) this.second).booleanValue();
                if (status instanceof UpdateInfoState && isEligible) {
                    UpdateInfoState update = (UpdateInfoState) status;
                    // The confirm action captures this status, so the update started is the one
                    // that produced the banner.
                    return new Notification(R.string.notification_app_update_required_title, R.string.notification_app_update_required_subtitle, R.string.notification_app_update_required_btn_ok, () -> {
                        viewModel.onAppUpdateConfirmed(update);
                        return Unit.INSTANCE;
                    }, new ActionRunner(viewModel, 6));
                }
                return DefaultLockState.INSTANCE;
            }
            default:
                throw new IllegalStateException("StateMapper kind " + this.kind + " is not built");
        }
    }
}

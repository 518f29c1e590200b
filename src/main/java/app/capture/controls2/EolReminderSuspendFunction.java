/*
 * Picks one banner from two candidate banners and a reminder flag. When the flag is set, the
 * result is a new Notification built from the eol_notification strings. Otherwise the result is
 * the second banner if it is a Notification, else the first.
 */
package app.capture.controls2;

import app.actions.ActionRunner;
import com.renrirel.capture.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

public final class EolReminderSuspendFunction extends SuspendLambda implements Function4<Banner, Banner, Boolean, Continuation<? super Banner>, Object> {
    public Banner event;
    public Banner previous;
    public Boolean showReminder;
    public final EolNotificationManager $parent;

    public EolReminderSuspendFunction(EolNotificationManager eolNotificationManager, Continuation newcontinuation) {
        super(4, newcontinuation);
        this.$parent = eolNotificationManager;
    }

    @Override
    public final Object invoke(Banner event, Banner previous, Boolean showReminder, Continuation<? super Banner> $completion) {
        // Each call fills and runs a fresh instance, so concurrent combine calls never share the
        // event, previous or showReminder fields.
        EolReminderSuspendFunction eolReminderSuspendFunction = new EolReminderSuspendFunction(this.$parent, $completion);
        eolReminderSuspendFunction.event = event;
        eolReminderSuspendFunction.previous = previous;
        eolReminderSuspendFunction.showReminder = showReminder;
        return eolReminderSuspendFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Banner banner;
        ResultKt.throwOnFailure($result);
        Banner event = this.event;
        Banner previous = this.previous;
        // showReminder must not be null, because unboxing null throws NullPointerException. When
        // true, both incoming banners are ignored and every call builds a new Notification whose
        // two actions use ActionRunner codes 7 and 8.
        if (this.showReminder.booleanValue()) {
            EolNotificationManager eolNotificationManager = this.$parent;
            int i = R.string.eol_notification_title;
            int i2 = R.string.eol_notification_subtitle;
            int i3 = R.string.eol_notification_btn_ok;
            eolNotificationManager.getClass();
            banner = new Notification(i, i2, i3, new ActionRunner(eolNotificationManager, 7), new ActionRunner(eolNotificationManager, 8));
        } else {
            // Example with the flag false: if previous is a Notification it is returned; if
            // previous is another Banner or null, event is returned, even when event is null.
            if (previous instanceof Notification) {
                banner = previous;
            } else {
                banner = event;
            }
        }
        return banner;
    }
}

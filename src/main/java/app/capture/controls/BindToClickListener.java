/*
 * Routes a click on a notification's controls to one of two callbacks held by the Notification:
 * kind 0 runs its close action and any other kind runs its proceed action. The kind is fixed at
 * construction, so each instance serves one button.
 */
package app.capture.controls;

import android.view.View;

import com.renrirel.capture.ui.fragments.CaptureFragment;

import app.capture.controls2.Notification;
import kotlin.jvm.internal.Intrinsics;

public final class BindToClickListener implements View.OnClickListener {
    public final int kind;
    public final Notification notification;

    public BindToClickListener(Notification notification, int kind) {
        this.kind = kind;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        // No kind value is rejected; anything other than 0 falls through to proceed.
        switch (kind) {
            case 0:
                {
                    Notification notification = this.notification;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(notification, "$this_bindTo");
                    notification.close.invoke();
                    return;
                }
            default:
                {
                    Notification notification = this.notification;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(notification, "$this_bindTo");
                    notification.proceed.invoke();
                    return;
                }
        }
    }
}

/*
 * Touch listener that serves two uses, chosen by kind. Kind 0 runs a no-argument action when the
 * finger lifts; any other kind passes each event to a FocusController's gesture detector. Every
 * branch returns true, so the view never sees an event as unhandled.
 */
package app.onboarding.video;

import android.view.MotionEvent;
import android.view.View;

import app.capture.controls2.FocusController;

import kotlin.jvm.functions.Function0;

import checks.Preconditions;

import kotlin.ResultKt;

public final class ForwardingTouchListener implements View.OnTouchListener {
    public final Object target;
    // 0: target is an action run on ACTION_UP, otherwise a FocusController
    public final int kind;

    public ForwardingTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.target;
                Preconditions.checkNotNullParameter(action, "$action");
                // Action 1 is ACTION_UP, so down and move events are consumed without running the
                // action and a tap fires it once.
                if (event.getAction() != 1) {
                    return true;
                }
                try {
                    action.invoke();
                    return true;
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                    return true;
                }
            default:
                FocusController focusController = (FocusController) this.target;
                Preconditions.checkNotNullParameter(focusController, "this$0");
                focusController.gestureDetector.onTouchEvent(event);
                return true;
        }
    }
}

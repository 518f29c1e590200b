/*
 * Handles a target rectangle for a popup. An empty rectangle sets the pending continuation's state
 * to idle, while a non-empty one goes to the popup layout unless consumeTouch is set; the result
 * is always UnitValue.INSTANCE.
 */
package app.popup;

import android.graphics.Rect;

import app.render.RenderState;

import callbacks.Callback;

import core.UnitValue;

import lambdas.BaseLambda;

import pending.ConfigCallback;
import pending.PendingResult;

public final class RectCallback extends BaseLambda implements Callback {
    public final boolean $consumeTouch;
    public final PopupLayout $popupLayout;
    public final PendingResult $continuation;

    public RectCallback(boolean consumeTouch, PopupLayout popupLayout, PendingResult continuation) {
        super(1);
        this.$consumeTouch = consumeTouch;
        this.$popupLayout = popupLayout;
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Rect and $continuation a ConfigCallback, or the casts throw
        // ClassCastException.
        Rect rect = (Rect) obj;
        if (!rect.isEmpty()) {
            if (!this.$consumeTouch) {
                this.$popupLayout.setTargetViewsRectangle(rect);
            }
        } else {
            ((ConfigCallback) this.$continuation).setState(RenderState.idle);
        }
        return UnitValue.INSTANCE;
    }
}

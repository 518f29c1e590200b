/*
 * Calls g on the wrapped popup after each layout change of the view it is registered on.
 */
package app.popup;

import android.view.View;

import androidx.appcompat.widget.w_2;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final w_2 popup;

    public LayoutChangeListener(w_2 popup) {
        this.popup = popup;
    }

    /**
     * Fires even when the bounds did not move, since none of the old and new values are compared.
     */
    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        w_2 popup = this.popup;
        popup.g();
    }
}

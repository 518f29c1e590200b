/*
 * A one-shot listener: the first attach removes it and requests insets, and detaching does
 * nothing.
 */
package attach;

import android.view.View;

/**
 * Attach listener of a view that takes window insets: once the view is attached it stops
 * listening and asks for an insets pass, which a view not yet attached would not get by itself.
 * kind tells the screens' listeners apart; they all do the same.
 */
public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public InsetsAttachListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed first, so attaching the view again later does not send another insets request.
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    /**
     * Empty because only the attach event matters here.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}

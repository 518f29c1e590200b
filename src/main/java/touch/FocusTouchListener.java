/*
 * A stateless singleton listener. Its onTouch always returns false, so the view's own touch
 * handling still runs.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the preview while no camera session is open: there is nothing to focus, so
 * touches are left unhandled.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final FocusTouchListener INSTANCE = new FocusTouchListener();

    private FocusTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}

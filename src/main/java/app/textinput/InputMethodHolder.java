package app.textinput;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import s.d0;

/**
 * Convenience reference to InputMethodManager services.
 */
public final class InputMethodHolder {

    public final zg.Lazy inputMethodManager;

    public InputMethodHolder(Context context) {
        // Resolved lazily on first access.
        inputMethodManager = xf.b_2.e0(3, new d0(context, 17));
    }

    /**
     * Throws ClassCastException if the lazily resolved value is not an InputMethodManager.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) inputMethodManager.getValue();
    }
}

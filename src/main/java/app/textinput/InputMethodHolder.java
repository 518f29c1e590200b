/*
 * Holds a lazily created InputMethodManager for a given context and hands it out through a getter.
 */
package app.textinput;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import s.d0;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Convenience reference to InputMethodManager services.
 */
public final class InputMethodHolder {

    public final kotlin.Lazy inputMethodManager;

    public InputMethodHolder(Context context) {
        // Resolved lazily on first access.
        inputMethodManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, new d0(context, 17));
    }

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first call must not race with another
     * thread. The stored value is cast on every call.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) inputMethodManager.getValue();
    }
}

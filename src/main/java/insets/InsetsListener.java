/*
 * Forwards every window-insets dispatch to a Kotlin handler and returns the same insets object, so
 * nothing is consumed and child views still receive the insets.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

/**
 * Window-insets listener that hands each insets value to its handler and passes the insets on
 * unchanged; kind tells the screens' listeners apart.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Function1 handler;
    public final int kind;

    public InsetsListener(Function1 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The handler's return value is dropped; it runs only for its side effects.
        handler.invoke(insets);
        return insets;
    }
}

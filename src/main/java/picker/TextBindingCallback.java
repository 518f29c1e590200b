/*
 * A lazy factory for text observers. Each invocation builds a ThemeBindingObserver for the stored
 * TextView, in char-sequence mode when kind is 0 and in resource-id mode for any other kind.
 */
package picker;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextBindingCallback extends Lambda implements Function0 {
    public final int kind;
    public final TextView textView;

    public TextBindingCallback(TextView textView, int kind) {
        super(0);
        this.kind = kind;
        this.textView = textView;
    }

    /**
     * Any kind other than 0 maps to observer mode 1, so this class never produces mode 2.
     */
    public final Observer createObserver() {
        switch (kind) {
            case 0 -> {
                return new ThemeBindingObserver(textView, 0);
            }
            default -> {
                return new ThemeBindingObserver(textView, 1);
            }
        }
    }

    @Override
    public final Object invoke() {
        // Both branches build a new observer on every call; nothing is cached.
        switch (kind) {
            case 0 -> {
                return createObserver();
            }
            default -> {
                return createObserver();
            }
        }
    }
}

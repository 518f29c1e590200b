/*
 * Each time the view receives window insets, this listener copies the system bars' four sides into
 * the compose state fields of insets. It returns windowInsets unchanged, so nothing is consumed
 * and child views still receive the same insets.
 */
package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.insets.MutableInsets;

/**
 * Window-insets listener of a compose screen: writes the system bars' insets into the screen's
 * MutableInsets, whose compose state pads the content, and passes the insets on unchanged. kind
 * tells the screens' listeners apart.
 */
public final class InsetsCallback implements OnApplyWindowInsetsListener {
    public final MutableInsets insets;
    public final int kind;

    public InsetsCallback(MutableInsets insets, int kind) {
        this.insets = insets;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // systemBars() combines the status, navigation and caption bars, so each side holds the
        // largest inset among them.
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        insets.left.setValue(bars.left);
        insets.top.setValue(bars.top);
        insets.right.setValue(bars.right);
        insets.bottom.setValue(bars.bottom);
        return windowInsets;
    }
}

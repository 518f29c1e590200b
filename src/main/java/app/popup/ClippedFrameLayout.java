/*
 * Wraps one view so it fills this frame (-1 is MATCH_PARENT on both axes), with child clipping off
 * so drawing that reaches past the child's bounds is not cut.
 */
package app.popup;

import android.view.View;
import android.widget.FrameLayout;

public final class ClippedFrameLayout extends FrameLayout {
    public ClippedFrameLayout(View view) {
        super(view.getContext());
        setClipChildren(false);
        addView(view, new FrameLayout.LayoutParams(-1, -1));
    }
}

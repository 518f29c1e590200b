/*
 * A two-argument lambda that Compose can call as a restart block; each invoke runs the fragment's
 * Content again with the composer it receives.
 */
package glue;

import androidx.compose.runtime.Composer;

import com.renrirel.extensions.ui.fragment.base.BaseComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of a compose fragment's Content: recomposes it with the captured changed flags,
 * bit 1 forced on. kind names the fragment (4 the calibration screen, 6 the connect-device screen);
 * both redraw the same way.
 */
public final class RecomposeLambda extends Lambda implements Function2 {
    public final BaseComposeFragment fragment;
    public final int changed;
    public final int kind;

    public RecomposeLambda(BaseComposeFragment fragment, int changed, int kind) {
        super(2);
        this.fragment = fragment;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The incoming flags are ignored; the captured ones are used.
        ((Number) flags).intValue();
        // OR-ing with 1 sets the lowest bit whatever was captured: 0 becomes 1 and 6 stays 7 after
        // 6 | 1. kind plays no part in the call.
        fragment.Content((Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

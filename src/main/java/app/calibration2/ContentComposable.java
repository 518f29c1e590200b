/*
 * Two-argument composable callback for a LoadingState: kind 0 draws it with
 * ConfigSelector.loadingContent and any other kind with loadingProgress, both using the captured
 * flags.
 */
package app.calibration2;

import androidx.compose.runtime.Composer;
import content.ConfigSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentComposable extends Lambda implements Function2 {
    public final int kind;
    public final LoadingState state;
    public final int changed;

    public final void recompose(Composer composer, int changedFlags) {
        switch (kind) {
            case 0:
                // Passes on the captured changed value with its lowest bit ORed in, not the
                // changedFlags argument of recompose.
                ConfigSelector.loadingContent(state, composer, changed | 1);
                return;
            default:
                ConfigSelector.loadingProgress(state, composer, changed | 1);
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                recompose((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                recompose((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    public ContentComposable(LoadingState state, int changed, int kind) {
        // Arity 2 matches invoke's composer and flags arguments.
        super(2);
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }
}

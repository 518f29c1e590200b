/*
 * Compose content lambda for a BaseComposeFragment, called with a Composer and change flags.
 * Variant 0 calls the fragment's Content directly. Any other variant wraps a variant-0 instance in
 * a composableLambda and passes it, with the composer, to m0_2.j. Both branches skip their work
 * when the flags allow it and the composer is skipping.
 */
package ui.compose;

import com.renrirel.extensions.ui.fragment.base.BaseComposeFragment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.calibration3.m0_2;

import kotlin.jvm.internal.Lambda;

public final class FragmentContent extends Lambda implements Function2 {

    // 0 renders the fragment content directly; any other value wraps it in a composable lambda
    public final int variant;
    public final BaseComposeFragment kind;

    public FragmentContent(BaseComposeFragment kind, int variant) {
        super(2);
        this.variant = variant;
        this.kind = kind;
    }

    public final void compose(final Composer composer, final int changed) {
        switch (variant) {
            case 0:
                // Masking the flags with 0xb and getting 2 permits skipping: changed 2 or 6 gives
                // 2, while changed 3 does not. Skipping also needs composer.getSkipping(); then
                // skipToGroupEnd replaces the content call.
                if ((changed & 0xb) == 2) {
                    final Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                kind.Content(composer, 0);
                return;
            default:
                if ((changed & 0xb) == 2) {
                    final Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The fixed key -1823542417 lets the composer match this lambda across
                // recompositions, and true makes it tracked. The inner lambda is variant 0, so it
                // ends in a direct Content call.
                m0_2.j(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1823542417, true, new FragmentContent(kind, 0)), composer, 6);
                return;
        }
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The change flags arrive boxed as a Number and are unboxed here; Unit is returned to
        // satisfy Function2.
        this.compose((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

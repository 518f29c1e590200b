package ui.compose;

import com.renrirel.extensions.ui.fragment.base.BaseComposeFragment;

import f0.h_2;
import f0.x_2;

import kh.e;

import lh.j_2;

import app.calibration3.m0_2;

import zg.r_2;

/**
 * Two-argument composable lambda around a fragment's Content.
 */
public final class FragmentContent extends j_2 implements e {

    // 0 renders the fragment content directly; any other value wraps it in a composable lambda
    public final int variant;
    public final BaseComposeFragment kind;

    public FragmentContent(BaseComposeFragment kind, int variant) {
        super(2);
        this.variant = variant;
        this.kind = kind;
    }

    public final void compose(final h_2 composer, final int changed) {
        switch (variant) {
            case 0:
                // Under mask 0xb, a value of 2 means no input changed; if the composer also allows
                // skipping, this call does nothing.
                if ((changed & 0xb) == 2) {
                    final x_2 composerImpl = (x_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.U();
                        return;
                    }
                }
                kind.Content(composer, 0);
                return;
            default:
                if ((changed & 0xb) == 2) {
                    final x_2 composerImpl = (x_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.U();
                        return;
                    }
                }
                // The inner instance uses variant 0, so it renders Content directly and does not
                // wrap again.
                m0_2.j(m0_2.v(composer, -1823542417, new FragmentContent(kind, 0)), composer, 6);
                return;
        }
    }

    @Override
    public final Object z(final Object composer, final Object changed) {
        // Adapts the generic call. changed must be a Number.
        this.compose((h_2) composer, ((Number) changed).intValue());
        return r_2.a;
    }
}

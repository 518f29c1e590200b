package app.ui.button;

import androidx.fragment.app.v_2;

import f0.x_2;

import j1.u_2;

import s.e1_2;
import s.r0_2;

/**
 * Picks the progress-indicator bounce spec. Button gets an r0_2, Progress has no delay and Done
 * has a delay of 100.
 */
public final class ProgressBounceSpec extends lh.j_2 implements kh.f_2 {
    public static final ProgressBounceSpec instance = new ProgressBounceSpec();

    @Override
    public final Object y(Object obj, Object obj2, Object obj3) {
        Object spring;
        e1_2 animateFloat = (e1_2) obj;
        f0.h_2 composer = (f0.h_2) obj2;
        ((Number) obj3).intValue();
        xf.b_2.z(animateFloat, "$this$animateFloat");
        x_2 composerImpl = (x_2) composer;
        composerImpl.b0(-487618654);
        // Keyed by ordinal, so the ButtonPhase declaration order is part of this mapping.
        switch (((ButtonPhase) animateFloat.a()).ordinal()) {
            case 0:
                spring = new r0_2();
                break;
            case 1:
                spring = i5.l_2.I(400, 0, null, 6);
                break;
            case 2:
                spring = i5.l_2.I(400, 100, null, 4);
                break;
            default:
                // Only reachable if ButtonPhase gains a fourth constant.
                throw new v_2((u_2) null);
        }
        composerImpl.p(false);
        return spring;
    }

    public ProgressBounceSpec() {
        super(3);
    }
}

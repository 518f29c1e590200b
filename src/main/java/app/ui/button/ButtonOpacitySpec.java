package app.ui.button;

import androidx.fragment.app.v_2;

import f0.x_2;

import j1.u_2;

import s.e1_2;
import s.m1_2;

/**
 * Picks the opacity spec per phase. Progress waits 200 units, while Button and Done wait 100, so
 * the fade order depends on these delays.
 */
public final class ButtonOpacitySpec extends lh.j_2 implements kh.f_2 {
    public static final ButtonOpacitySpec instance = new ButtonOpacitySpec();

    @Override
    public final Object y(Object obj, Object obj2, Object obj3) {
        m1_2 spec;
        e1_2 animateFloat = (e1_2) obj;
        f0.h_2 composer = (f0.h_2) obj2;
        ((Number) obj3).intValue();
        xf.b_2.z(animateFloat, "$this$animateFloat");
        x_2 composerImpl = (x_2) composer;
        composerImpl.b0(938574512);
        // Cases follow ButtonPhase declaration order. Any new constant must get a case here or the
        // default branch throws.
        switch (((ButtonPhase) animateFloat.a()).ordinal()) {
            case 0:
                spec = i5.l_2.I(400, 100, null, 4);
                break;
            case 1:
                spec = i5.l_2.I(400, 200, null, 4);
                break;
            case 2:
                spec = i5.l_2.I(400, 100, null, 4);
                break;
            default:
                throw new v_2((u_2) null);
        }
        // Closes the group opened by b0 above. It is skipped if the default branch throws.
        composerImpl.p(false);
        return spec;
    }

    public ButtonOpacitySpec() {
        super(3);
    }
}

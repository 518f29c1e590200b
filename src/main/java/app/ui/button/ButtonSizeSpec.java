package app.ui.button;

import androidx.fragment.app.v_2;

import f0.x_2;

import j1.u_2;

import s.e1_2;
import s.m1_2;

/**
 * Picks the size animation spec for the target phase. The switch relies on ButtonPhase ordinals,
 * so reordering that enum changes which spec each phase gets.
 */
public final class ButtonSizeSpec extends lh.j_2 implements kh.f_2 {
    public static final ButtonSizeSpec instance = new ButtonSizeSpec();

    @Override
    public final Object y(Object obj, Object obj2, Object obj3) {
        m1_2 spec;
        e1_2 animateFloat = (e1_2) obj;
        f0.h_2 composer = (f0.h_2) obj2;
        ((Number) obj3).intValue();
        xf.b_2.z(animateFloat, "$this$animateFloat");
        x_2 composerImpl = (x_2) composer;
        // The start-group key must stay paired with the p(false) call below on every path.
        composerImpl.b0(1640004253);
        switch (((ButtonPhase) animateFloat.a()).ordinal()) {
            case 0:
                spec = i5.l_2.I(400, 0, null, 6);
                break;
            case 1:
                spec = i5.l_2.I(400, 200, null, 4);
                break;
            case 2:
                spec = i5.l_2.I(400, 200, null, 4);
                break;
            default:
                // Unreachable while ButtonPhase has exactly three constants.
                throw new v_2((u_2) null);
        }
        composerImpl.p(false);
        return spec;
    }

    public ButtonSizeSpec() {
        super(3);
    }
}

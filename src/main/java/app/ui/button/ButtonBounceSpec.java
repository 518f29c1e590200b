package app.ui.button;

import androidx.fragment.app.v_2;

import f0.x_2;

import j1.u_2;

import s.e1_2;
import s.r0_2;

/**
 * Picks the bounce spec per phase. Button uses a fresh r0_2, and the other phases use timed specs
 * with different delays.
 */
public final class ButtonBounceSpec extends lh.j_2 implements kh.f_2 {
    public static final ButtonBounceSpec instance = new ButtonBounceSpec();

    @Override
    public final Object y(Object obj, Object obj2, Object obj3) {
        Object spring;
        e1_2 animateFloat = (e1_2) obj;
        f0.h_2 composer = (f0.h_2) obj2;
        ((Number) obj3).intValue();
        xf.b_2.z(animateFloat, "$this$animateFloat");
        x_2 composerImpl = (x_2) composer;
        composerImpl.b0(633833980);
        // Ordinal 0 is Button, 1 is Progress and 2 is Done. Reordering the enum silently remaps
        // these cases.
        switch (((ButtonPhase) animateFloat.a()).ordinal()) {
            case 0:
                spring = new r0_2();
                break;
            case 1:
                spring = i5.l_2.I(400, 200, null, 4);
                break;
            case 2:
                spring = i5.l_2.I(400, 100, null, 4);
                break;
            default:
                // Only reached if a constant is added to ButtonPhase without updating this switch.
                throw new v_2((u_2) null);
        }
        composerImpl.p(false);
        return spring;
    }

    public ButtonBounceSpec() {
        super(3);
    }
}

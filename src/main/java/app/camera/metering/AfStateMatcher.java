package app.camera.metering;

import wh.d0;

/**
 * Checks whether an AF snapshot has settled and, when a point is expected, whether it is on that
 * point.
 */
public final class AfStateMatcher extends fh.h_2 implements kh.e {
    public Object afState;
    public final Integer expectedPointId;

    @Override
    public final Object i(Object result) {
        d0.o0(result);
        AfState obj = (AfState) this.afState;
        Integer[] aeModes = AeModes.aeModes;
        Integer[] modes = AeModes.aeModes;
        Integer noPointId = null;
        boolean matches;
        // The state is looked up in AeModes.aeModes, the array this check shares with the AE code;
        // a null snapshot or state never matches.
        if (ah.k_2.e1(modes, obj != null ? obj.state : null)) {
            Integer expected = this.expectedPointId;
            // With no expected point, any matching state is enough; otherwise the point ids must
            // be equal.
            if (expected == null || xf.b_2.j(obj != null ? obj.pointId : noPointId, expected)) {
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        return matches;
    }

    @Override
    public final Object z(Object object, Object object2) {
        AfState state = (AfState) object;
        dh.e completion = (dh.e) object2;
        AfStateMatcher matcher = new AfStateMatcher(expectedPointId, completion);
        matcher.afState = state;
        return matcher.i(zg.r_2.a);
    }

    public AfStateMatcher(Integer expectedPointId, dh.e completion) {
        super(2, completion);
        this.expectedPointId = expectedPointId;
    }

    @Override
    public final dh.e c(Object obj, dh.e completion) {
        AfStateMatcher matcher = new AfStateMatcher(expectedPointId, completion);
        matcher.afState = obj;
        return matcher;
    }
}

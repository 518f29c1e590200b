package app.camera.metering;

import wh.d0;

/**
 * Tests whether a reported AF mode is one of FocusModes.modes; a null mode is never in the list.
 */
public final class AfModeLambda extends fh.h_2 implements kh.e {
    public Object value;

    @Override
    public final Object i(Object result) {
        d0.o0(result);
        Integer mode = (Integer) this.value;
        return ah.q_2.f0(FocusModes.modes, mode);
    }

    @Override
    public final Object z(Object object, Object object2) {
        Integer mode = (Integer) object;
        dh.e completion = (dh.e) object2;
        AfModeLambda lambda = new AfModeLambda(completion);
        lambda.value = mode;
        // The direct call runs the same test as i without going through c, so the two paths must
        // stay in step.
        d0.o0(zg.r_2.a);
        Integer i = (Integer) lambda.value;
        return ah.q_2.f0(FocusModes.modes, i);
    }

    public AfModeLambda(dh.e completion) {
        super(2, completion);
    }

    @Override
    public final dh.e c(Object obj, dh.e completion) {
        AfModeLambda lambda = new AfModeLambda(completion);
        lambda.value = obj;
        return lambda;
    }
}

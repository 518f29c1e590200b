package app.camera.metering;

import java.util.List;

import wh.d0;

/**
 * True when AWB mode is 0 or the AWB state is one of AwbTriggerModes.triggerModes.
 */
public final class AwbConvergedLambda extends fh.h_2 implements kh.e {
    public Object awbState;

    @Override
    public final Object i(Object result) {
        d0.o0(result);
        AwbState obj = (AwbState) this.awbState;
        boolean z = true;
        // Mode 0 short-circuits to true without looking at the state.
        if (!(obj != null && obj.mode == 0)) {
            List list = AwbTriggerModes.triggerModes;
            Integer it;
            // A null AwbState becomes a null element, which is never in the list, so the result is
            // false.
            if (obj != null) {
                int state = obj.state;
                it = new Integer(state);
            } else {
                it = null;
            }
            if (!ah.q_2.f0(list, it)) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final Object z(Object object, Object object2) {
        AwbState state = (AwbState) object;
        dh.e completion = (dh.e) object2;
        AwbConvergedLambda lambda = new AwbConvergedLambda(completion);
        lambda.awbState = state;
        return lambda.i(zg.r_2.a);
    }

    public AwbConvergedLambda(dh.e completion) {
        super(2, completion);
    }

    @Override
    public final dh.e c(Object obj, dh.e completion) {
        AwbConvergedLambda lambda = new AwbConvergedLambda(completion);
        lambda.awbState = obj;
        return lambda;
    }
}

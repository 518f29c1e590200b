package com.renrirel.capture.calibration.repository.source;

public final class SwitchingFlow implements zh.i_2 {
    public final int mode;
    public final zh.i_2 upstream;

    /**
     * Mode 0 maps with mapper variant 1, and any other mode uses variant 0; suspension is passed
     * on, otherwise a unit result is returned.
     */
    @Override
    public final Object a(zh.j_2 collector, dh.e continuation) {
        eh.a_2 suspended = eh.a_2.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                {
                    Object result = this.upstream.a(new CalibrationFlowMapper(collector, 1), continuation);
                    return result != suspended ? zg.r_2.a : result;
                }
            default:
                {
                    Object result = this.upstream.a(new CalibrationFlowMapper(collector, 0), continuation);
                    return result != suspended ? zg.r_2.a : result;
                }
        }
    }

    public SwitchingFlow(zh.i_2 upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }
}

package com.renrirel.capture.calibration.repository.source;

public final class CalibrationDataContinuation extends fh.c_2 {
    public Object result;
    public int label;
    public final CalibrationFlowMapper owner;

    public CalibrationDataContinuation(CalibrationFlowMapper owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes the suspended call and re-enters the mapper with this state.
     */
    @Override
    public final Object i(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}

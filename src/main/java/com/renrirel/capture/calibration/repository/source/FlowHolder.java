package com.renrirel.capture.calibration.repository.source;

import yh.a0_2;

public final class FlowHolder {
    public final a0_2 flow;

    public FlowHolder(a0_2 flow) {
        this.flow = flow;
    }
}

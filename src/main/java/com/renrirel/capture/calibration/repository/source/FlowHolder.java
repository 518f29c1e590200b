package com.renrirel.capture.calibration.repository.source;

import kotlinx.coroutines.channels.ProducerScope;

public final class FlowHolder {
    public final ProducerScope flow;

    public FlowHolder(ProducerScope flow) {
        this.flow = flow;
    }
}

package com.renrirel.capture.calibration.repository.source;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlinx.coroutines.channels.ProducerScope;

public final class FlowHolder implements ValueEventListener {
    public final ProducerScope flow;

    public FlowHolder(ProducerScope flow) {
        this.flow = flow;
    }

    /**
     * Sends each new snapshot into the flow.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        flows.ChannelSends.trySendValue(this.flow, snapshot);
    }

    /**
     * Closes the flow with the cancellation as its cause.
     */
    @Override
    public void onCancelled(DatabaseError error) {
        this.flow.close(error.toException());
    }
}

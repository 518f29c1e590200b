package sync;

import app.capture.controls2.StateMapper;

import app.scheduling.RepositoryImpl;

import model.Capability;

import quavatia.e;

import app.calibration3.m0_2;

import sources.SourceRepository;

import eventloop.c0_2;

import xf.b_2;

import zh.i2_2;
import zh.i_2;
import zh.p1_2;

public final class SourceItem implements Capability {
    public final i2_2 backingRecharging;
    public final i2_2 isRecharging;
    public final SourceRepository repository;
    public final c0_2 scope;
    public final i_2 state;

    public SourceItem(SourceRepository sourceRepository, c0_2 coroutineScope) {
        b_2.z(coroutineScope, "scope");
        this.repository = sourceRepository;
        this.scope = coroutineScope;
        // Recharging starts as false until something sets it.
        p1_2 rechargingFlow = m0_2.h(Boolean.FALSE);
        this.backingRecharging = (i2_2) rechargingFlow;
        // Both fields refer to the same flow, so a value set on one is seen through the other.
        this.isRecharging = this.backingRecharging;
        // The repository must be a RepositoryImpl or the cast fails; state combines its stateFlow
        // with the recharging flow.
        this.state = e.H(e.u(((RepositoryImpl) sourceRepository).stateFlow, rechargingFlow, new StateMapper(this, null, 3)));
    }
}

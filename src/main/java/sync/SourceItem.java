/*
 * Capability that exposes a state flow derived from a source repository's state and a local
 * recharging flag. The flag is a flow starting at false; state passes the repository's stateFlow
 * and this flag to e.u with a StateMapper bound to this item, then through e.H.
 */
package sync;

import app.capture.controls2.StateMapper;

import app.scheduling.RepositoryImpl;

import model.Capability;

import quavatia.e;

import app.calibration3.m0_2;

import sources.SourceRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SourceItem implements Capability {
    public final MutableStateFlow backingRecharging;
    public final MutableStateFlow isRecharging;
    public final SourceRepository repository;
    public final CoroutineScope scope;
    public final Flow state;

    public SourceItem(SourceRepository sourceRepository, CoroutineScope coroutineScope) {
        // Only the scope is checked; a null repository is stored and fails later at the cast.
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        this.repository = sourceRepository;
        this.scope = coroutineScope;
        MutableStateFlow rechargingFlow = m0_2.h(Boolean.FALSE);
        this.backingRecharging = (MutableStateFlow) rechargingFlow;
        // Both fields reference one flow, so a write through either one reaches state.
        this.isRecharging = this.backingRecharging;
        // The repository must be a RepositoryImpl or this cast throws ClassCastException.
        this.state = e.H(e.u(((RepositoryImpl) sourceRepository).stateFlow, rechargingFlow, new StateMapper(this, null, 3)));
    }
}

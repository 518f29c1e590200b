/*
 * Coroutine scope that runs in the app scope's context and publishes a lifecycle state flow built
 * from the app lifecycle owner. The constructor merges that owner into an aggregated lifecycle and
 * turns the aggregate into a callback flow. It then adds a delay stage, a timeout of
 * FlashTimeoutConstants.defaultTimeout and duplicate filtering. Finally it launches ChannelValueB
 * in this scope. The Bluetooth adapter state and the device manager are kept as fields beside the
 * flow.
 */
package app.flash2;

import androidx.lifecycle.LifecycleOwner;

import app.bluetooth2.BleController;
import app.collect.DelayedCollector;
import app.devices3.CombinedDeviceTypes;
import app.flow.ColorInterpolator;
import app.lifecycle.AggregatedLifecycleOwner;
import app.lifecycle.LifecycleObserverJob;
import app.preview.CaptureStepFunction;
import checks.Preconditions;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import flows.FlowUtils;
import scopes.CoroutineScopes;

/**
 * Coroutine scope backed by the app scope that follows the app lifecycle and the Bluetooth adapter state.
 */
public final class FlashLifecycleScope implements CoroutineScope {
    public final Flow stateFlow;
    public final CombinedDeviceTypes deviceManager;
    public final Flow adapterState;
    public final CoroutineScope appScope;

    public FlashLifecycleScope(LifecycleOwner appLifecycleOwner, CombinedDeviceTypes deviceManager, BleController bluetoothManager, CoroutineScope appScope) {
        Preconditions.checkNotNullParameter(appLifecycleOwner, "appLifecycleOwner");
        Preconditions.checkNotNullParameter(deviceManager, "deviceManager");
        Preconditions.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        Preconditions.checkNotNullParameter(appScope, "appScope");
        StateFlow adapterState = bluetoothManager.adapterState;
        Preconditions.checkNotNullParameter(adapterState, "adapterState");
        this.deviceManager = deviceManager;
        this.adapterState = adapterState;
        this.appScope = appScope;
        AggregatedLifecycleOwner aggregated = new AggregatedLifecycleOwner();
        // An aggregated lifecycle that already reports DESTROYED is refused with
        // IllegalStateException, because it cannot move back to a live state.
        if (aggregated.registry.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Lifecycle can't revive by contract");
        }
        aggregated.owners.add(appLifecycleOwner);
        appLifecycleOwner.getLifecycle().addObserver(aggregated.observer);
        aggregated.updateState();
        LifecycleObserverJob lifecycleJob = new LifecycleObserverJob(aggregated);
        Flow source = FlowKt.callbackFlow(lifecycleJob);
        // distinctUntilChanged drops consecutive equal states, so collectors see each change once.
        this.stateFlow = FlowUtils.distinctUntilChanged(ColorInterpolator.withTimeout(new DelayedCollector(source, 8), FlashTimeoutConstants.defaultTimeout, CaptureStepFunction.onTimeout));
        // This launch comes last because the routine receives this scope and getCoroutineContext
        // reads appScope, so every field must be set before this line.
        CoroutineScopes.launch(this, null, 0, new ChannelValueB(this, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched here run in appScope's context, so they share its job and dispatcher
        // and end when it is cancelled.
        return this.appScope.getCoroutineContext();
    }
}

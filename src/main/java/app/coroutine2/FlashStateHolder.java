/*
 * Holds the flash availability as a state flow starting at DefaultFStop, with a fixed threshold of
 * 0.3 and an EV range of -3 to +3. On construction it launches an AppComponent coroutine in the
 * given scope, handing it the provider and this holder. availabilityFlow is the same flow as
 * availability and is assigned after the launch.
 */
package app.coroutine2;

import config.ConfigSelector;

import ranges.DoubleRange;

import kotlinx.coroutines.CoroutineScope;

import scopes.CoroutineScopes;

import checks.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlashStateHolder {

    public final MutableStateFlow availability;

    public final MutableStateFlow availabilityFlow;

    public final double threshold;

    public final DoubleRange evRange;

    public FlashStateHolder(FlashAvailabilityProvider availabilityProvider, CoroutineScope scope) {
        Preconditions.checkNotNull(availabilityProvider, "availabilityProvider");
        Preconditions.checkNotNull(scope, "scope");
        availability = (MutableStateFlow) ConfigSelector.stateOf(DefaultFStop.INSTANCE);
        threshold = 0.3;
        evRange = new DoubleRange(-3.0, +3.0);
        CoroutineScopes.launch(scope, null, 0, new AppComponent(availabilityProvider, this, null), 3);
        availabilityFlow = availability;
    };

};

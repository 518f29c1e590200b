/*
 * Links every tracked owner to app.lifecycle.AggregatedLifecycleOwner: whatever event fires, the
 * aggregate recomputes its state through updateState, so its state follows the owners it currently
 * holds.
 */
package com.renrirel.extensions.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer of each owner that app.lifecycle.AggregatedLifecycleOwner tracks: every lifecycle event
 * re-derives the combined state, and a destroyed owner is dropped first so it no longer holds the
 * combined state back.
 */
public final class AggregatedLifecycleOwner$observer$1 implements DefaultLifecycleObserver {
    /**
     * The aggregate reported to; each callback's owner argument is the tracked owner whose event
     * fired.
     */
    public final app.lifecycle.AggregatedLifecycleOwner aggregated;

    public AggregatedLifecycleOwner$observer$1(app.lifecycle.AggregatedLifecycleOwner aggregated) {
        this.aggregated = aggregated;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.aggregated.updateState();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.aggregated.updateState();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.aggregated.updateState();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.aggregated.updateState();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.aggregated.updateState();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // owners is the aggregate's own collection and is changed in place here; removing an owner
        // that is already gone changes nothing.
        this.aggregated.owners.remove(owner);
        this.aggregated.updateState();
    }
}

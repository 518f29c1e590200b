/*
 * Ties a source lifecycle to app.lifecycle.DestroyableProxyLifecycleOwner: every event, whichever
 * it is, triggers syncState.
 */
package com.renrirel.extensions.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer of the source lifecycle of app.lifecycle.DestroyableProxyLifecycleOwner: each event
 * brings the proxy's own state in line with the source's.
 */
public final class DestroyableProxyLifecycleOwner$observer$1 implements LifecycleEventObserver {
    public final app.lifecycle.DestroyableProxyLifecycleOwner owner;

    public DestroyableProxyLifecycleOwner$observer$1(app.lifecycle.DestroyableProxyLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Neither source nor event is passed on, so syncState works out the state from the proxy
        // alone.
        app.lifecycle.DestroyableProxyLifecycleOwner.syncState(this.owner);
    }
}

/*
 * Mirrors another lifecycle into its own registry until dispose is called, after which the
 * registry is forced to DESTROYED. The constructor takes the source lifecycle from the given owner
 * and attaches an observer. Every callback on that observer runs syncState, which copies the
 * source's state over when it differs. dispose hands the same observer to the source's b method
 * and then sets DESTROYED through the registry's g method.
 */
package com.renrirel.extensions.lifecycle;

import y1.o.i;
import y1.o.p;
import y1.o.x;
import y1.o.z;

public final class DestroyableProxyLifecycleOwner implements x {
    public final p proxiedLifecycle;
    public final z lifecycleRegistry;
    public final i observer;

    @Override
    public p g() {
        return this.lifecycleRegistry;
    }

    public static final void syncState(DestroyableProxyLifecycleOwner owner) {
        z lifecycleRegistry = owner.lifecycleRegistry;
        p.b currentState = lifecycleRegistry.c;
        // The source is cast to z to read its c field, so the proxied owner's g() must return a z.
        p.b proxiedState = ((z) owner.proxiedLifecycle).c;

        if (currentState != proxiedState) {
            // A destroyed proxy must not be brought back to life
            if (currentState == p.b.DESTROYED) {
                // This is reached only when the two states differ and this registry is already
                // DESTROYED; in that case, syncing throws rather than changing the state.
                throw new IllegalStateException("Check failed.".toString());
            }

            lifecycleRegistry.i(proxiedState);
        }

    }

    public final void dispose() {
        this.proxiedLifecycle.b(this.observer);
        z lifecycleRegistry = this.lifecycleRegistry;
        p.b destroyed = p.b.DESTROYED;

        lifecycleRegistry.d("setCurrentState");

        lifecycleRegistry.g(destroyed);
    }

    public DestroyableProxyLifecycleOwner(x lifecycleOwner) {
        this.lifecycleRegistry = new z(this);
        this.proxiedLifecycle = lifecycleOwner.g();
        this.observer = new i() {
            public void c(x owner) {
                DestroyableProxyLifecycleOwner.syncState(DestroyableProxyLifecycleOwner.this);
            }

            public void e(x owner) {
                DestroyableProxyLifecycleOwner.syncState(DestroyableProxyLifecycleOwner.this);
            }

            public void a(x owner) {
                DestroyableProxyLifecycleOwner.syncState(DestroyableProxyLifecycleOwner.this);
            }

            public void f(x owner) {
                DestroyableProxyLifecycleOwner.syncState(DestroyableProxyLifecycleOwner.this);
            }

            public void g(x owner) {
                DestroyableProxyLifecycleOwner.syncState(DestroyableProxyLifecycleOwner.this);
            }

            public void b(x owner) {
                DestroyableProxyLifecycleOwner.syncState(DestroyableProxyLifecycleOwner.this);
            }
        };
        // The observer is attached last, after the registry and source fields that syncState reads
        // have been assigned.
        this.proxiedLifecycle.a(this.observer);
    }
}

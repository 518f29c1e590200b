/*
 * Exposes one combined lifecycle whose state is derived from a set of tracked owners. Each
 * callback on the shared observer runs updateState, which collects every owner's current state and
 * sets its own registry to the state the a comparison keeps. On the b callback, the reporting
 * owner is removed from the set first, so it no longer counts.
 */
package com.renrirel.extensions.lifecycle;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import y1.o.i;
import y1.o.p;
import y1.o.x;
import y1.o.z;

public final class AggregatedLifecycleOwner implements x {
    public final z lifecycleRegistry = new z(this);
    public final Set<x> owners = new LinkedHashSet<>();
    public final i observer = new i() {
        public void c(x owner) {
            updateState();
        }

        public void e(x owner) {
            updateState();
        }

        public void a(x owner) {
            updateState();
        }

        public void f(x owner) {
            updateState();
        }

        public void g(x owner) {
            updateState();
        }

        public void b(x owner) {
            // Removing the owner before updating keeps it out of the new result; once the set is
            // empty, the state falls back to DESTROYED.
            AggregatedLifecycleOwner.this.owners.remove(owner);
            updateState();
        }
    };

    // Moves to the most advanced state among the tracked owners, DESTROYED if there are none
    public final void updateState() {
        z lifecycleRegistry = this.lifecycleRegistry;
        Iterable<x> owners = this.owners;
        ArrayList<p.b> states = new ArrayList<>(CollectionUtils.sizeOrDefault(owners, 10));

        for (x owner : owners) {
            p lifecycle = owner.g();
            // The cast requires every tracked owner's g() to return a z, so that its c field can
            // be read.
            states.add(((z) lifecycle).c);
        }

        p.b highest = p.b.DESTROYED;

        for (p.b state : states) {
            // highest is replaced whenever a(state) is false. For example, with two owners in
            // states S1 and S2, highest starts at DESTROYED, becomes S1 unless DESTROYED.a(S1)
            // holds, and then becomes S2 unless S1.a(S2) holds.
            if (highest.a(state)) {
                continue;
            }
            highest = state;
        }

        lifecycleRegistry.i(highest);
    }

    @Override
    public p g() {
        return this.lifecycleRegistry;
    }
}

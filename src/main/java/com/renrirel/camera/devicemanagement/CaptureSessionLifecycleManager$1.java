/*
 * Turns the owner's lifecycle into requests for a capture session controller: a start and a stop
 * each push a value into releaseRequests, for a collector elsewhere to act on, and a destroy
 * cancels job. Both come in through the constructor, so this observer owns neither and only
 * forwards events.
 */
package com.renrirel.camera.devicemanagement;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Lifecycle observer of a capture session controller: stopping signals a (delayed) release of the
 * held session, and destroying cancels the controller's work.
 */
public final class CaptureSessionLifecycleManager$1 implements DefaultLifecycleObserver {
    public final MutableSharedFlow releaseRequests;
    public final Job job;

    public CaptureSessionLifecycleManager$1(MutableSharedFlow releaseRequests, Job job) {
        this.releaseRequests = releaseRequests;
        this.job = job;
    }

    /**
     * The owner is started, so a session is opened if none is held; a start also cancels a
     * pending delayed release.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        // tryEmit never suspends, as a lifecycle callback must return at once; a start goes out as
        // Lifecycle.Event.ON_START and a stop as Unit, so the collector tells them apart by the
        // value.
        releaseRequests.tryEmit(Lifecycle.Event.ON_START);
    }

    /**
     * The app is put in the background, so the session should be released.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        releaseRequests.tryEmit(Unit.INSTANCE);
    }

    /**
     * The work stops when the owner is destroyed; the held session is released by the
     * controller's own cleanup.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        job.cancel(null);
    }
}

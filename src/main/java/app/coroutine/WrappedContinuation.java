/*
 * Resume frame for SyncManager.trackSync that holds the manager, a device, a DeviceInfo, a
 * Duration and a finished flag across suspension. On resume it stores the result, sets the sign
 * bit of stateBits and calls trackSync again with null arguments and itself, returning whatever
 * that call returns.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.devices.Device;

import timing.Duration;

public final class WrappedContinuation extends ContinuationImpl {
    public final SyncManager owner;
    public SyncManager parentOwner;
    public Device flowState;
    public DeviceInfo stateHolder;
    public Duration parentContinuation;
    public boolean finished;
    public Object result;
    public int stateBits;

    public WrappedContinuation(SyncManager syncManager, Continuation continuation) {
        super(continuation);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return SyncManager.trackSync(this.owner, null, null, this);
    }
}

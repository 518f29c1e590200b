/*
 * A suspend lambda of arity two with a two-state machine: label 0 starts trackSync for the device
 * with no earlier snapshot, and label 1 resumes after that call suspended and only finishes.
 */
package app.coroutine;

import app.devices.Device;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * The coroutine LaunchAllLambda starts for one device: runs SyncManager.trackSync for it until the
 * device list changes.
 */
public final class IdleStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncManager owner;
    public final Device device;
    public int label;

    public IdleStep(SyncManager syncManager, Device device, Continuation continuation) {
        super(2, continuation);
        this.owner = syncManager;
        this.device = device;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that, once trackSync resumes this continuation, invokeSuspend
            // enters the else branch instead of starting again.
            label = 1;
            if (SyncManager.trackSync(owner, device, null, this) == suspended) {
                return suspended;
            }
        } else {
            // A failure thrown inside trackSync arrives here as the result and is rethrown.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IdleStep(owner, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance at label 0; the receiver argument is dropped.
        return ((IdleStep) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

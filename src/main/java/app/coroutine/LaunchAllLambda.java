/*
 * Suspend lambda that, given a CoroutineScope, starts one IdleStep coroutine per device in its
 * list, all bound to the same SyncManager. It launches them and returns at once without waiting
 * for any of them, so their lifetimes follow the scope passed in.
 */
package app.coroutine;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.devices.Device;

import kotlin.ResultKt;
import scopes.CoroutineScopes;

public final class LaunchAllLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final SyncManager service;
    /**
     * Set by create to the scope argument. invokeSuspend reads it as the CoroutineScope the
     * launches go into.
     */
    public Object scope;

    public LaunchAllLambda(List list, SyncManager syncManager, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.service = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Every element must be a Device. An empty list launches nothing and still returns Unit.
        for (Device device : (Iterable<Device>) this.items) {
            SyncManager syncManager = this.service;
            syncManager.getClass();
            CoroutineScopes.launch(coroutineScope, null, 0, new IdleStep(syncManager, device, null), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchAllLambda launchAllLambda = new LaunchAllLambda(this.items, this.service, continuation);
        launchAllLambda.scope = obj;
        return launchAllLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchAllLambda launchAllLambda = (LaunchAllLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke always reports Unit, because the body finishes its launches without suspending.
        launchAllLambda.invokeSuspend(unit);
        return unit;
    }
}

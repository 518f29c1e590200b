/*
 * Coroutine body that turns a device description into the repository's serialized form by calling
 * its serializer once; it never suspends, so invokeSuspend returns the serialized value directly.
 */
package app.devicemanagement;

import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;

public final class DescribeDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DescriptionRepository repository;

    public final RenrirelBleDeviceDescription description;

    public DescribeDeviceCoroutine(DescriptionRepository descriptionRepository, RenrirelBleDeviceDescription renrirelBleDeviceDescription, Continuation continuation) {
        super(2, continuation);
        this.repository = descriptionRepository;
        this.description = renrirelBleDeviceDescription;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DescribeDeviceCoroutine(this.repository, this.description, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return new DescribeDeviceCoroutine(this.repository, this.description, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any serializing is done.
        ResultKt.throwOnFailure(obj);
        return this.repository.serializer.serialize(this.description);
    }
}

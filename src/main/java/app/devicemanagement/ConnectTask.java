/*
 * A suspend lambda that passes the captured description to DescriptionRepository.saveDescription
 * on the discovery's manager repository and then completes with Unit. create copies discovery and
 * description into a new instance for each run, and invoke starts that copy with Unit, so the same
 * instance can be launched more than once. label records how far a run has got: 0 starts the save,
 * 1 resumes after the save has suspended.
 */
package app.devicemanagement;

import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Adds a chosen flash: stores its description, and the stored descriptions make DeviceDiscovery
 * build and connect the device.
 */
public final class ConnectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceDiscovery discovery;

    public final RenrirelBleDeviceDescription description;

    public int label;

    public ConnectTask(DeviceDiscovery deviceDiscovery, RenrirelBleDeviceDescription renrirelBleDeviceDescription, Continuation continuation) {
        super(2, continuation);
        this.discovery = deviceDiscovery;
        this.description = renrirelBleDeviceDescription;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectTask(this.discovery, this.description, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConnectTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that, if the save suspends, resumption enters case 1
                // rather than saving a second time.
                this.label = 1;
                if (DescriptionRepository.saveDescription(this.discovery.manager.descriptionRepository, this.description, this) == suspended) {
                    return suspended;
                }
                break;
            // Resumed after a suspended save; a failed save is rethrown here instead of being
            // ignored.
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

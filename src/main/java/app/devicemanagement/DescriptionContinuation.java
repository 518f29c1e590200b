/*
 * Continuation state for DescriptionRepository.saveDescription: when resumed it stores the result
 * and calls saveDescription again with this object, so that call can continue from its recorded
 * label.
 */
package app.devicemanagement;

import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DescriptionContinuation extends ContinuationImpl {

    public DescriptionRepository repository;

    public RenrirelBleDeviceDescription description;

    public Object result;

    public int label;

    public final DescriptionRepository owner;

    public DescriptionContinuation(DescriptionRepository descriptionRepository, Continuation continuation) {
        super(continuation);
        this.owner = descriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, which is how a Kotlin suspend
        // function tells its own reused continuation from a fresh caller one.
        this.label |= Integer.MIN_VALUE;
        return DescriptionRepository.saveDescription(this.owner, null, this);
    }
}

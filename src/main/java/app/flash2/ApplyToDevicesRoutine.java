/*
 * Suspend lambda that fans work out over a fixed device list. Given a CoroutineScope as its
 * receiver, it launches one ChannelValueA child per device, each holding that device and the
 * shared FlashLifecycleScope. It returns Unit at once and does not wait for the children. Both
 * invoke and create build a fresh copy bound to the caller's continuation, and they store the
 * scope in sourceValue before the body reads it.
 */
package app.flash2;

import java.util.List;
import java.util.Objects;

import app.devices.Device;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.PacketFactory;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScopes;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Launches one child routine per device in the receiving scope.
 */
public final class ApplyToDevicesRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope, set by invoke or create; it must be a CoroutineScope because invokeSuspend
     * casts it before launching.
     */
    public Object sourceValue;
    public final List devices;
    public final FlashLifecycleScope flashSender;

    public ApplyToDevicesRoutine(List devices, FlashLifecycleScope flashSender, Continuation continuation) {
        super(2, continuation);
        this.devices = devices;
        this.flashSender = flashSender;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApplyToDevicesRoutine applyToDevicesRoutine = new ApplyToDevicesRoutine(this.devices, this.flashSender, (Continuation) p2);
        applyToDevicesRoutine.sourceValue = p1;
        Unit unit = Unit.INSTANCE;
        // The body is run directly on the new copy and never suspends, so Unit is returned as the
        // result.
        applyToDevicesRoutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final ApplyToDevicesRoutine applyToDevicesRoutine = new ApplyToDevicesRoutine(this.devices, this.flashSender, completion);
        applyToDevicesRoutine.sourceValue = value;
        return applyToDevicesRoutine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        PacketFactory.throwOnFailure(result);
        final CoroutineScope scope = (CoroutineScope)this.sourceValue;
        final List devices = this.devices;
        final FlashLifecycleScope flashSender = this.flashSender;
        // With an empty list nothing is launched, and the null check on flashSender never runs.
        for (final Device device : (Iterable<Device>) devices) {
            Objects.requireNonNull(flashSender);
            CoroutineScopes.launch(scope, null, 0, new ChannelValueA(device, flashSender, null), 3);
        }
        return Unit.INSTANCE;
    }
}

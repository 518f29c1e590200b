/*
 * Supplies the transform for six different three-way flow combines, chosen by caseIndex. invoke is
 * the entry point: it casts the three values and creates a fresh instance with the same case and
 * the caller's continuation. It then stores the values in that instance and runs invokeSuspend at
 * once with Unit as the result. invokeSuspend never suspends; it builds the combined value from
 * the stored inputs. Case 0 yields ExposureRanges, case 1 a StateHolder, case 2 a ColorPair
 * clamped into the given ranges, case 3 acts on a capability group and returns Unit, and cases 4
 * and 5 wrap their inputs in a Triple.
 */
package app.exposure;

import app.device.BluetoothDeviceHolder;
import app.device.BluetoothDeviceTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flash2.FlashBaseState;
import app.flash2.OffState;
import app.flash2.PassiveState;
import app.colorconfig.WbMode;
import java.util.Iterator;
import java.util.List;
import app.collections.ComparableList;
import collections.CollectionUtils;
import kotlin.jvm.functions.Function4;
import app.bluetooth.DisconnectedState;
import app.bluetooth.GattConnectionMachine;
import temperature.Kelvin;
import temperature.KelvinRange;
import app.bluetooth2.BluetoothState;
import rb.Bucket;
import config.ColorPair;
import exposurestate.StateHolder;
import kotlin.ranges.IntRange;
import java.lang.Runnable;
import kotlin.ResultKt;
import checks.Preconditions;
import capabilities.CapabilityGroup;
import kotlin.Triple;
import kotlin.Unit;

public final class RangeFlowCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set only on the per-call instance made by invoke, so concurrent calls on the shared instance
     * do not overwrite each other's inputs.
     */
    public Object inputA;
    public Object inputB;
    public Object inputC;
    /**
     * Selects the behaviour in both invoke and invokeSuspend; invoke treats any value outside 0 to
     * 4 as case 5.
     */
    public final int caseIndex;

    public RangeFlowCombiner(Continuation continuation, int caseIndex) {
        // Arity 4 counts the three combined values plus the continuation passed last.
        super(4, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // The continuation arrives as the fourth argument and is handed to the constructor of the
        // per-call instance.
        Continuation continuation = (Continuation) fourth;
        switch (this.caseIndex) {
            case 0:
                List list = (List) first;
                List list2 = (List) second;
                List list3 = (List) third;
                RangeFlowCombiner rangeFlowCombiner = new RangeFlowCombiner(continuation, 0);
                rangeFlowCombiner.inputA = list;
                rangeFlowCombiner.inputB = list2;
                rangeFlowCombiner.inputC = list3;
                return rangeFlowCombiner.invokeSuspend(Unit.INSTANCE);
            case 1:
                Iso iso = (Iso) first;
                Bucket bucket = (Bucket) second;
                Aperture buildRequestsContinuation = (Aperture) third;
                RangeFlowCombiner rangeFlowCombiner2 = new RangeFlowCombiner(continuation, 1);
                rangeFlowCombiner2.inputA = iso;
                rangeFlowCombiner2.inputB = bucket;
                rangeFlowCombiner2.inputC = buildRequestsContinuation;
                return rangeFlowCombiner2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ColorPair colorPair = (ColorPair) first;
                KelvinRange kelvinRange = (KelvinRange) second;
                IntRange levelRange = (IntRange) third;
                RangeFlowCombiner rangeFlowCombiner3 = new RangeFlowCombiner(continuation, 2);
                rangeFlowCombiner3.inputA = colorPair;
                rangeFlowCombiner3.inputB = kelvinRange;
                rangeFlowCombiner3.inputC = levelRange;
                return rangeFlowCombiner3.invokeSuspend(Unit.INSTANCE);
            case 3:
                CapabilityGroup capabilityGroup = (CapabilityGroup) first;
                FlashBaseState flashBaseState = (FlashBaseState) second;
                BluetoothState bluetoothState = (BluetoothState) third;
                RangeFlowCombiner rangeFlowCombiner4 = new RangeFlowCombiner(continuation, 3);
                rangeFlowCombiner4.inputA = capabilityGroup;
                rangeFlowCombiner4.inputB = flashBaseState;
                rangeFlowCombiner4.inputC = bluetoothState;
                return rangeFlowCombiner4.invokeSuspend(Unit.INSTANCE);
            case 4:
                WbMode wbMode = (WbMode) first;
                WbMode wbMode2 = (WbMode) second;
                WbMode wbMode3 = (WbMode) third;
                RangeFlowCombiner rangeFlowCombiner5 = new RangeFlowCombiner(continuation, 4);
                rangeFlowCombiner5.inputA = wbMode;
                rangeFlowCombiner5.inputB = wbMode2;
                rangeFlowCombiner5.inputC = wbMode3;
                return rangeFlowCombiner5.invokeSuspend(Unit.INSTANCE);
            default:
                List list4 = (List) first;
                List list5 = (List) second;
                WbMode wbMode4 = (WbMode) third;
                // Any caseIndex other than 0 to 4 lands here, and the new instance is pinned to 5
                // so invokeSuspend takes its default branch too.
                RangeFlowCombiner rangeFlowCombiner6 = new RangeFlowCombiner(continuation, 5);
                rangeFlowCombiner6.inputA = list4;
                rangeFlowCombiner6.inputB = list5;
                rangeFlowCombiner6.inputC = wbMode4;
                return rangeFlowCombiner6.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0:
                // Rethrows if the result carries a failure; invoke always passes Unit, so on that
                // path it returns normally.
                ResultKt.throwOnFailure(result);
                return new ExposureRanges((List) this.inputA, (List) this.inputB, (List) this.inputC);
            case 1:
                ResultKt.throwOnFailure(result);
                // Case 1 takes the Bucket in the middle slot; ShutterSpeed is one such Bucket.
                return new StateHolder((Iso) this.inputA, (Bucket) this.inputB, (Aperture) this.inputC);
            case 2:
                ResultKt.throwOnFailure(result);
                ColorPair colorPair = (ColorPair) this.inputA;
                ComparableList range = (KelvinRange) this.inputB;
                IntRange levelRange = (IntRange) this.inputC;
                Kelvin kelvin = colorPair.temperature;
                Preconditions.checkNotNull(kelvin, "<this>");
                Preconditions.checkNotNull(range, "range");
                // Temperature and tint are clamped independently: with levelRange 0..100, a tint
                // of 120 comes back as 100, while the temperature is clamped to the kelvin range.
                Kelvin coercedKelvin = (Kelvin) CollectionUtils.coerceIn(kelvin, range);
                int level = CollectionUtils.coerceIn(colorPair.tint, levelRange);
                return new ColorPair(coercedKelvin, level);
            case 3:
                ResultKt.throwOnFailure(result);
                CapabilityGroup capabilityGroup = (CapabilityGroup) this.inputA;
                FlashBaseState flashBaseState = (FlashBaseState) this.inputB;
                BluetoothState bluetoothState = (BluetoothState) this.inputC;
                // Three exclusive branches, checked in order. If Bluetooth is not On, the first
                // Runnable capability runs; otherwise a PassiveState flash also runs the first
                // Runnable, and an OffState flash disconnects the first Bluetooth device holder.
                // Any other flash state, or a group without a matching capability, does nothing.
                if (bluetoothState != BluetoothState.On) {
                    Object capability = null;
                    // Only the first Runnable in iteration order is run, even if the group holds
                    // several.
                    Iterator it = capabilityGroup.capabilities().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (next instanceof Runnable) {
                            capability = next;
                            break;
                        }
                    }
                    Runnable runnable = (Runnable) (capability instanceof Runnable ? capability : null);
                    if (runnable != null) {
                        runnable.run();
                    }
                } else if (flashBaseState instanceof PassiveState) {
                    Object capability3 = null;
                    Iterator it2 = capabilityGroup.capabilities().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        if (next2 instanceof Runnable) {
                            capability3 = next2;
                            break;
                        }
                    }
                    Runnable runnable2 = (Runnable) (capability3 instanceof Runnable ? capability3 : null);
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                } else if (flashBaseState instanceof OffState) {
                    Object capability5 = null;
                    // Here the search is for a BluetoothDeviceHolder instead of a Runnable.
                    Iterator it3 = capabilityGroup.capabilities().iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object next3 = it3.next();
                        if (next3 instanceof BluetoothDeviceHolder) {
                            capability5 = next3;
                            break;
                        }
                    }
                    BluetoothDeviceHolder deviceHolder = (BluetoothDeviceHolder) (capability5 instanceof BluetoothDeviceHolder ? capability5 : null);
                    if (deviceHolder != null) {
                        GattConnectionMachine gattConnectionMachine = deviceHolder.bluetoothDevice;
                        // Throws if the holder has no device, so a device-less holder ends the
                        // combine with an exception instead of being skipped.
                        Preconditions.checkNotNull(gattConnectionMachine, "$bluetoothDevice");
                        // Sending DisconnectedState to the device's connection machine is this
                        // branch's only effect.
                        gattConnectionMachine.sendEvent(DisconnectedState.INSTANCE);
                    }
                }
                // Case 3 is used for its side effects, so every branch yields Unit.
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                // Cases 4 and 5 package the inputs unchanged, in input order.
                return new Triple((WbMode) this.inputA, (WbMode) this.inputB, (WbMode) this.inputC);
            default:
                ResultKt.throwOnFailure(result);
                return new Triple((List) this.inputA, (List) this.inputB, (WbMode) this.inputC);
        }
    }
}

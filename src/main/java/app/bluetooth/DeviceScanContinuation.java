/*
 * One suspend lambda class whose caseIndex picks among four behaviours: filtering discovered
 * devices by age, passing a session configuration through, logging calibration load failures, and
 * stopping BLE discovery. invoke casts its three arguments for the chosen case, builds a fresh
 * instance holding the payload in value, and runs invokeSuspend at once with Unit, so no step
 * suspends. Cases 2 to 5 act as failure handlers taking a collector, a throwable and a
 * continuation. The age filter turns the time since each device's lastSeen into a packed duration,
 * then into nanoseconds, and keeps devices younger than TimeoutConstants.timeout.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import kotlinx.coroutines.flow.FlowCollector;

import com.renrirel.bluetooth.FeatureBluetoothConnection;
import com.renrirel.capture.calibration.FeatureCalibration;

import config.ConfigSelector;
import kotlin.coroutines.Continuation;
import conversions.DurationFactory;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import timing.Duration;
import durations.TimeMark;
import kotlin.jvm.functions.Function3;
import app.logging.FeatureLogger;
import app.logging.LogLevel;
import coroutines.PacketFactory;
import ranges.RangeUtils;
import app.bluetooth2.BleController;
import app.camera2.SessionConfiguration2;

import java.util.ArrayList;
import java.util.List;

public final class DeviceScanContinuation
extends SuspendLambda
implements Function3<Object, Object, Object, Object> {
    /**
     * Fixed at construction: 0 filters devices, 1 passes a configuration through, 2 to 4 log
     * calibration failures, and 5, set by the BleController constructor, stops discovery.
     */
    public final int caseIndex;
    /**
     * Payload for the current case, cast by caseIndex: a device list, a SessionConfiguration2, a
     * Throwable or a BleController.
     */
    public Object value;

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                PacketFactory.throwOnFailure(result);
                // Builds a new list instead of editing the input; an empty input gives an empty
                // list.
                Iterable iterable = (List)this.value;
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    TimeMark mark = TimeMark.of(((DiscoveredDevice)next).lastSeen);
                    // System.nanoTime is monotonic, so wall-clock changes do not affect the age.
                    long elapsed = System.nanoTime() - mark.startedAt;
                    DurationUnit unit = mark.timeSource.unit;
                    DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
                    // Largest count in the time source's unit that still fits a nanosecond
                    // duration; with NANOSECONDS as that unit it is 4611686018426999999 itself.
                    long maxInUnit = DurationUnitKt.toTimeUnit(unit).convert(4611686018426999999L, DurationUnitKt.toTimeUnit(nanosUnit));
                    long sum;
                    // Inside that bound the age is kept as nanoseconds; beyond it, it is converted
                    // to milliseconds and clamped to plus or minus 4611686018427387903.
                    if (-maxInUnit <= elapsed && elapsed <= maxInUnit) {
                        sum = DurationFactory.ofNanos(DurationUnitKt.toTimeUnit(nanosUnit).convert(elapsed, DurationUnitKt.toTimeUnit(unit)));
                    } else {
                        DurationUnit millisUnit = DurationUnit.MILLISECONDS;
                        sum = DurationFactory.ofMillis(RangeUtils.coerceIn(DurationUnitKt.toTimeUnit(millisUnit).convert(elapsed, DurationUnitKt.toTimeUnit(unit)), -4611686018427387903L, 4611686018427387903L));
                    }
                    // Adds a zero duration to the elapsed time using the packed duration rules
                    long zero = 0L;
                    // An infinite age passes through unchanged; the sign check only rejects adding
                    // opposite infinities.
                    if (Duration.isInfinite(sum)) {
                        if (Duration.isInfinite(zero) && (zero ^ sum) < 0L) {
                            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                        }
                    } else if (Duration.isInfinite(zero)) {
                        sum = zero;
                    } else {
                        // The low bit is the unit flag, and shifting right once gives the
                        // magnitude.
                        int unitBit = (int)sum & 1;
                        if (unitBit == ((int)zero & 1)) {
                            // Same flag, so magnitudes add directly; for example 2000 ns plus zero
                            // gives a total of 2000, rebuilt as 2000 ns.
                            long total = (sum >> 1) + (zero >> 1);
                            if (Duration.isInNanos(sum)) {
                                if (-4611686018426999999L <= total && total < 4611686018427000000L) {
                                    sum = DurationFactory.ofNanos(total);
                                } else {
                                    // Totals past the nanosecond range drop to milliseconds;
                                    // 4611686018427000000 ns becomes 4611686018427 ms.
                                    sum = DurationFactory.ofMillis(total / 1000000);
                                }
                            } else if (-4611686018426L <= total && total < 4611686018427L) {
                                sum = DurationFactory.ofNanos(total * 1000000);
                            } else {
                                sum = DurationFactory.ofMillis(RangeUtils.coerceIn(total, -4611686018427387903L, 4611686018427387903L));
                            }
                        } else if (unitBit == 1) {
                            sum = Duration.add(sum >> 1, zero >> 1);
                        } else {
                            sum = Duration.add(zero >> 1, sum >> 1);
                        }
                    }
                    // Whole nanoseconds, saturated on overflow
                    long nanos = sum >> 1;
                    if (!Duration.isInNanos(sum)) {
                        // 9223372036854 ms is the most that fits a long in nanoseconds;
                        // 9223372036855 ms saturates to Long.MAX_VALUE, while 2 ms becomes 2000000
                        // ns.
                        if (nanos > 9223372036854L) {
                            nanos = Long.MAX_VALUE;
                        } else if (nanos < -9223372036854L) {
                            nanos = Long.MIN_VALUE;
                        } else {
                            nanos *= 1000000L;
                        }
                    }
                    // Keeps devices last seen within the timeout
                    if (ConfigSelector.ofValue(nanos, 1).compareTo(TimeoutConstants.timeout) < 0) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
            }
            case 1: {
                PacketFactory.throwOnFailure(result);
                return (Object)((SessionConfiguration2)this.value);
            }
            case 2: {
                PacketFactory.throwOnFailure(result);
                // Cases 2, 3 and 4 log the same error with the throwable and return Unit, so the
                // failure is not rethrown.
                Throwable th = (Throwable)this.value;
                FeatureLogger.instance.log(FeatureCalibration.instance, LogLevel.Error, "Failed to load calibration data", th);
                return Unit.INSTANCE;
            }
            case 3: {
                PacketFactory.throwOnFailure(result);
                Throwable th = (Throwable)this.value;
                FeatureLogger.instance.log(FeatureCalibration.instance, LogLevel.Error, "Failed to load calibration data", th);
                return Unit.INSTANCE;
            }
            case 4: {
                PacketFactory.throwOnFailure(result);
                Throwable th = (Throwable)this.value;
                FeatureLogger.instance.log(FeatureCalibration.instance, LogLevel.Error, "Failed to load calibration data", th);
                return Unit.INSTANCE;
            }
            default: 
        }
        PacketFactory.throwOnFailure(result);
        BleController bleController = (BleController)this.value;
        FeatureLogger logger = FeatureLogger.instance;
        // Logs at Debug level with no throwable before any stop attempt.
        FeatureLogger.log(FeatureBluetoothConnection.instance, LogLevel.Debug, "Stopping device discovery..", null, 8);
        BluetoothAdapter bluetoothAdapter = bleController.adapter;
        BluetoothLeScanner scanner;
        // With no adapter or no LE scanner there is nothing to stop, and the case still returns
        // Unit.
        if (bluetoothAdapter != null && (scanner = bluetoothAdapter.getBluetoothLeScanner()) != null) {
            // Android matches a scan to its callback, so this must be the same callback instance
            // that started the scan.
            scanner.stopScan(bleController.bleCallback);
        }
        return Unit.INSTANCE;
    }

    public final Object handleFailure(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        switch (this.caseIndex) {
            default: {
                // Case 5 lands here: the throwable is dropped and a fresh instance stops discovery
                // on the held BleController.
                return new DeviceScanContinuation((BleController)this.value, continuation).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                // Each failure case builds a new instance with the same index, stores the
                // throwable in it and runs it at once.
                DeviceScanContinuation deviceScanContinuation = new DeviceScanContinuation(continuation, 2);
                deviceScanContinuation.value = th;
                return deviceScanContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                DeviceScanContinuation deviceScanContinuation = new DeviceScanContinuation(continuation, 3);
                deviceScanContinuation.value = th;
                return deviceScanContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 4: 
        }
        DeviceScanContinuation deviceScanContinuation = new DeviceScanContinuation(continuation, 4);
        deviceScanContinuation.value = th;
        return deviceScanContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.caseIndex) {
            default: {
                return this.handleFailure((FlowCollector)object, (Throwable)object2, (Continuation)object3);
            }
            case 0: {
                List list = (List)object;
                // The second argument is cast but not used; only the list goes into the new
                // instance.
                Unit unit = (Unit)object2;
                Continuation continuation = (Continuation)object3;
                DeviceScanContinuation deviceScanContinuation = new DeviceScanContinuation(continuation, 0);
                deviceScanContinuation.value = list;
                return deviceScanContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                // The first argument is ignored; the configuration becomes the result.
                Unit unit = (Unit)object;
                SessionConfiguration2 sessionConfiguration2 = (SessionConfiguration2)object2;
                Continuation continuation = (Continuation)object3;
                DeviceScanContinuation deviceScanContinuation = new DeviceScanContinuation(continuation, 1);
                deviceScanContinuation.value = sessionConfiguration2;
                return deviceScanContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return this.handleFailure((FlowCollector)object, (Throwable)object2, (Continuation)object3);
            }
            case 3: {
                return this.handleFailure((FlowCollector)object, (Throwable)object2, (Continuation)object3);
            }
            case 4: 
        }
        return this.handleFailure((FlowCollector)object, (Throwable)object2, (Continuation)object3);
    }

    /**
     * Fixes caseIndex at 5 and stores the controller whose scan is stopped; the 3 passed to super
     * is the lambda's argument count.
     */
    public DeviceScanContinuation(BleController bleController, Continuation continuation) {
        super(3, continuation);
        this.caseIndex = 5;
        this.value = bleController;
    }

    public DeviceScanContinuation(Continuation continuation, int n) {
        super(3, continuation);
        this.caseIndex = n;
    }
}

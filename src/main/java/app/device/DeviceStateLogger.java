/*
 * Suspend lambda that BluetoothDevice2 uses to log each mapped device state at debug level, tagged
 * with the device address. invoke builds a new instance for each value, stores the state and runs
 * the body at once. create does the same for the coroutine machinery.
 */
package app.device;

import com.renrirel.bluetooth.FeatureBluetoothConnection;

import kotlin.coroutines.Continuation;

import coroutines.PacketFactory;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.logging.FeatureLogger;
import app.logging.LogLevel;

import kotlin.Unit;

public final class DeviceStateLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    public final BluetoothDevice2 device;

    public DeviceStateLogger(BluetoothDevice2 device, Continuation continuation) {
        super(2, continuation);
        this.device = device;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeviceStateLogger deviceStateLogger = new DeviceStateLogger(this.device, continuation);
        deviceStateLogger.state = obj;
        return deviceStateLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each emitted value must be a Capabilities, or this cast throws.
        Capabilities capabilities = (Capabilities) obj;
        Continuation continuation = (Continuation) obj2;
        DeviceStateLogger deviceStateLogger = new DeviceStateLogger(this.device, continuation);
        deviceStateLogger.state = capabilities;
        Unit unit = Unit.INSTANCE;
        deviceStateLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result, before anything is logged.
        PacketFactory.throwOnFailure(obj);
        Capabilities capabilities = (Capabilities) this.state;
        FeatureLogger featureLogger = FeatureLogger.instance;
        // The state appears through its toString.
        FeatureLogger.log(FeatureBluetoothConnection.instance, LogLevel.Debug, "Device " + this.device.address + " state " + capabilities, null, 8);
        return Unit.INSTANCE;
    }
}

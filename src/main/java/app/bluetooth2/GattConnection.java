/*
 * Wraps one BluetoothGatt and issues GATT operations on it. Each false return from the platform
 * becomes a GattException, whose message comes from a supplier that is built only when the step
 * fails. Enabling notifications runs three ordered steps: set the local notification flag, set the
 * descriptor value, then write the descriptor. A characteristic write sets the write type and
 * value, then writes. The checked GattException is thrown through sneakyThrow, so callers get it
 * without a throws clause.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.logging.FeatureLogger;
import app.logging.LogLevel;
import com.renrirel.bluetooth.FeatureBluetoothConnection;
import kotlin.jvm.functions.Function0;
import messages.Messages;
import kotlin.jvm.internal.Intrinsics;

public final class GattConnection {
    public final BluetoothGatt gatt;
    public final GattCallbackListener listener;
    public final boolean open;

    public GattConnection(BluetoothGatt bluetoothGatt, GattCallbackListener gattCallbackListener) {
        this.gatt = bluetoothGatt;
        this.listener = gattCallbackListener;
        this.open = true;
    }

    public final void enableNotifications(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        Intrinsics.checkNotNullParameter(bluetoothGattCharacteristic, "characteristic");
        GattConnection gattConnection = this;
        BluetoothGatt bluetoothGatt = gattConnection.gatt;
        boolean z = true;
        requireSuccess(bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true), new CharacteristicFailure(bluetoothGattCharacteristic, 1));
        // If the characteristic has no client configuration descriptor, getDescriptor returns
        // null, and the next line throws NullPointerException rather than GattException.
        BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(BleConstants.CLIENT_CONFIG_UUID);
        requireSuccess(descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE), new CharacteristicFailure(bluetoothGattCharacteristic, 2));
        BluetoothGatt bluetoothGatt2 = gattConnection.gatt;
        // writeDescriptor only queues the write; its outcome arrives later through
        // onDescriptorWrite in GattCallbackImpl.
        if (!bluetoothGatt2.writeDescriptor(descriptor)) {
            z = false;
        }
        requireSuccess(z, new CharacteristicFailure(bluetoothGattCharacteristic, 3));
    }

    public final void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, boolean z) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(value, "value");
        // Write type 2 is WRITE_TYPE_DEFAULT, which waits for a response, and 1 is
        // WRITE_TYPE_NO_RESPONSE, so z true requests an acknowledged write.
        characteristic.setWriteType(z ? 2 : 1);
        boolean z2 = characteristic.setValue(value);
        requireSuccess(z2, new CharacteristicFailure(characteristic, 4));
        z2 = this.gatt.writeCharacteristic(characteristic);
        requireSuccess(z2, new CharacteristicFailure(characteristic, 5));
    }

    /**
     * The supplier is invoked only when z is false, and its result is cast to String; a supplier
     * that returns anything else causes a ClassCastException instead.
     */
    public final void requireSuccess(boolean z, Function0 function0) {
        if (!z) {
            // sneakyThrow never returns normally; writing throw in front of the call lets Java's
            // flow analysis treat the statement as ending the method.
            throw sneakyThrow(new GattException((String) function0.invoke(), 0));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void refreshAndDiscover() {
        try {
            // BluetoothGatt has a non-public refresh method, reached here by reflection. If the
            // lookup or the call fails, the error is logged and service discovery still goes
            // ahead.
            this.gatt.getClass().getMethod("refresh").invoke(this.gatt);
        } catch (Exception exc) {
            FeatureLogger.instance.log(FeatureBluetoothConnection.instance, LogLevel.Error, "Could not invoke refresh method", exc);
        }
        // discoverServices only starts discovery; the services arrive later through
        // onServicesDiscovered, after which getServices returns them.
        requireSuccess(this.gatt.discoverServices(), Messages.DISCOVER_SERVICES);
    }

    /**
     * The services found by the last discovery.
     */
    public final java.util.List<android.bluetooth.BluetoothGattService> getServices() {
        return this.gatt.getServices();
    }
}

/*
 * A Provider that builds a new BluetoothSetupViewModel on every get(), without caching one. It
 * passes the eight provider values to the constructor by position. Fields and types pair up as
 * follows: scannerProvider supplies the ConnectionFlowHolder and bluetoothManagerProvider the
 * BleController. deviceManagerProvider supplies the CombinedDeviceTypes, environmentProvider the
 * SupportEndpoints, and bleDeviceManagerProvider the DeviceDiscovery.
 */
package duration;

import android.content.Context;
import android.location.LocationManager;

import app.actions.BluetoothSetupViewModel;
import app.devices3.CombinedDeviceTypes;

import app.devicemanagement.DeviceDiscovery;
import app.bluetooth.ConnectionFlowHolder;
import app.bluetooth2.BleController;
import app.support.SupportEndpoints;
import permission.PermissionCache;

import javax.inject.Provider;

/**
 * Builds the ConnectDeviceFragment's BluetoothSetupViewModel, taking each of its eight
 * dependencies afresh from its provider on every get().
 */
public final class ExposureDurationContinuation implements Provider {
    public final Provider contextProvider;
    public final Provider scannerProvider;
    public final Provider bluetoothManagerProvider;
    public final Provider locationManagerProvider;
    public final Provider deviceManagerProvider;
    public final Provider environmentProvider;
    public final Provider bleDeviceManagerProvider;
    public final Provider permissionManagerProvider;

    /**
     * The constructor only stores the providers and calls none of them, so nothing is built until
     * get().
     */
    public ExposureDurationContinuation(Provider contextProvider, Provider scannerProvider, Provider bluetoothManagerProvider, Provider locationManagerProvider, Provider deviceManagerProvider, Provider environmentProvider, Provider bleDeviceManagerProvider, Provider permissionManagerProvider) {
        this.contextProvider = contextProvider;
        this.scannerProvider = scannerProvider;
        this.bluetoothManagerProvider = bluetoothManagerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.environmentProvider = environmentProvider;
        this.bleDeviceManagerProvider = bleDeviceManagerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so contextProvider is asked first and
        // permissionManagerProvider last. A provider that returns the wrong type fails its cast
        // with ClassCastException before the view model is built.
        return new BluetoothSetupViewModel((Context) contextProvider.get(), (ConnectionFlowHolder) scannerProvider.get(), (BleController) bluetoothManagerProvider.get(), (LocationManager) locationManagerProvider.get(), (CombinedDeviceTypes) deviceManagerProvider.get(), (SupportEndpoints) environmentProvider.get(), (DeviceDiscovery) bleDeviceManagerProvider.get(), (PermissionCache) permissionManagerProvider.get());
    }
}

/*
 * Coroutine body that starts a Bluetooth LE scan for the controller. It logs the start, checks the
 * scan permissions and gets the LE scanner from the adapter. It then starts an unfiltered scan
 * that reports to the controller's scanCallback. A BaseGattException from the permission check or
 * from a missing scanner is caught and emitted as a ScanError event instead of being thrown, so
 * the coroutine returns Unit either way.
 */
package app.bluetooth;

import app.bluetooth2.BleController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.BleConstants;
import app.bluetooth2.GattException;
import app.bluetooth2.ScanError;
import app.logging.FeatureLogger;
import app.logging.LogLevel;

import com.renrirel.bluetooth.FeatureBluetoothConnection;

import java.util.Arrays;

public final class StartScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BleController controller;

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    BleController controller = this.controller;
    FeatureLogger.log(FeatureBluetoothConnection.instance, LogLevel.Debug, "Starting device discovery..",
        null, 8);
    try {
      // Passes a copy of the shared permission array as the varargs.
      controller.requirePermissions((String[]) Arrays.copyOf(BleConstants.SCAN_PERMISSIONS, BleConstants.SCAN_PERMISSIONS.length));
      BluetoothAdapter adapter = controller.adapter;
      // Android returns null from getBluetoothLeScanner while Bluetooth is off, and a missing
      // adapter also leads to null here.
      BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
      if (scanner == null) {
        throw new GattException("Bluetooth scanner is null. Adapter is off?", 0);
      }
      // Scan mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY, and a null filter list reports every
      // device found.
      scanner.startScan(null,
          new ScanSettings.Builder().setScanMode(2).build(),
          controller.scanCallback);
    } catch (BaseGattException e) {
      // tryEmit does not suspend, so if the events flow cannot take the value right away, the
      // error is dropped.
      controller.events.tryEmit(new ScanError("Exception " + e));
    }

    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    StartScanCoroutine coroutine = new StartScanCoroutine(controller, (Continuation) p2);
    coroutine.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation c) {
    return new StartScanCoroutine(controller, c);
  }

  public StartScanCoroutine(BleController bleController, Continuation continuation) {
    super(2, continuation);
    this.controller = bleController;
  }
}

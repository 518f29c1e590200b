/*
 * Wraps one of four actions against a PermissionViewModel as a no-argument Kotlin function, chosen
 * by the integer code given at construction. Code 0 asks the Bluetooth controller for its admin
 * permissions and switches the adapter on. Code 1 sends a Bluetooth permission request and code 2
 * sends an effect that opens the system location settings. Any other code, negative ones included,
 * sends a location permission request.
 */
package app.flow2;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import java.util.Arrays;
import java.util.Objects;

import app.bluetooth2.BleConstants;
import app.bluetooth2.BleController;
import permissions.RuntimePermissions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EnableBluetoothAction extends Lambda implements Function0 {
   public final int actionId;
   public final PermissionViewModel host;

   public EnableBluetoothAction(PermissionViewModel permissionViewModel, int actionId) {
      // Arity 0 matches Function0.
      super(0);
      this.actionId = actionId;
      this.host = permissionViewModel;
   }

   public final void performAction() {
      switch (this.actionId) {
         case 0:
            BleController controller = this.host.bluetoothManager;
            Objects.requireNonNull(controller);
            // Permissions are required before the adapter is touched, and the constant array is
            // handed over as a copy.
            controller.requirePermissions(Arrays.copyOf(BleConstants.ADMIN_PERMISSIONS, BleConstants.ADMIN_PERMISSIONS.length));
            BluetoothAdapter adapter = controller.adapter;
            // With no adapter there is nothing to enable, so the action ends silently.
            if (adapter == null) return;
            adapter.enable();
            return;
         case 1:
            PermissionViewModel viewModel = this.host;
            viewModel.sendEvent(new RequestPermissions(RuntimePermissions.bluetoothPermissions));
            return;
         case 2:
            this.host.sendEvent(new StartActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS")));
            return;
         default:
            PermissionViewModel locationHost = this.host;
            locationHost.sendEvent(new RequestPermissions(RuntimePermissions.locationPermissions));
      }
   }

   /**
    * Every code takes the same path: run performAction, then return Unit.
    */
   @Override
   public Object invoke() {
      switch (this.actionId) {
         case 0:
            this.performAction();
            return Unit.INSTANCE;
         case 1:
            this.performAction();
            return Unit.INSTANCE;
         case 2:
            this.performAction();
            return Unit.INSTANCE;
         default:
            this.performAction();
            return Unit.INSTANCE;
      }
   }
}

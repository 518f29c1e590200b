/*
 * Immutable holder for onboarding screen state: Bluetooth, location and permission flows, each
 * paired with an int status resource, plus an optional message resource.
 */
package app.flow2;

import kotlinx.coroutines.flow.Flow;

import checks.Preconditions;

public final class OnboardingUiState {
   public final Flow isOnFlow;
   public final int bluetoothStatusRes;
   public final Flow locationFlow;
   public final int locationStatusRes;
   public final Flow permissionFlow;
   public final int permissionStatusRes;
   /**
    * May be null, unlike the int status fields.
    */
   public final Integer messageRes;

   public OnboardingUiState(Flow isOn, int bluetoothStatusRes, Flow locationFlow, int locationStatusRes, Flow permissionFlow, int permissionStatusRes, Integer num) {
      // Only isOn is null-checked; the other two flows are stored as given.
      Preconditions.checkNotNullParameter(isOn, "isOn");
      this.isOnFlow = isOn;
      this.bluetoothStatusRes = bluetoothStatusRes;
      this.locationFlow = locationFlow;
      this.locationStatusRes = locationStatusRes;
      this.permissionFlow = permissionFlow;
      this.permissionStatusRes = permissionStatusRes;
      this.messageRes = num;
   }
}

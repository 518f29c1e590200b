/*
 * Packs many small one-argument functions into one class. Each instance carries a numeric id, and
 * invoke switches on it to run navigation setup, state tests, value wrapping, formatting or
 * coroutine-context element checks. The static LAMBDA_n fields hold one shared instance for each
 * id from 0 to 28, and case 1 uses LAMBDA_0 as its nested builder. Results are boxed, so boolean
 * cases return Boolean and case 6 returns Long. An id with no case returns its argument unchanged.
 * matchesMode and toLabel repeat cases 9 to 12 and 20 to 21 with typed signatures.
 */
package app.capture.controls;

import com.renrirel.capture.R;

import app.actions.GroupAction;
import app.actions.ProviderAction;
import app.bluetooth2.BluetoothState;
import app.capability.RelativeIntensity;
import app.capture.controls2.DelayedFlow;
import app.capture.controls2.OnboardingStore;
import app.collections.ValueHolder;
import app.flash2.FlashController;
import app.scheduling.PhoneShot;
import capabilities.CapabilityGroup;
import capability.provider.CapabilityProvider;
import collections.CollectionUtils;
import config.ConfigSelector;
import kotlin.Unit;
import counting.Counted;
import kotlin.coroutines.CoroutineContext;
import device.messages.DeviceMessage;
import energy.AbsoluteEnergy;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import settings.PowerState;
import scopes.Scope;
import settings.ModeController;
import settings.SettingMode;
import temperature.Kelvin;
import checks.Preconditions;

public final class LambdaFunction extends Lambda implements Function1 {
   /**
    * Shared instances, one per id; LAMBDA_0 is the builder that case 1 passes to popUpTo.
    */
   public static final LambdaFunction LAMBDA_0 = new LambdaFunction(0);
   public static final LambdaFunction LAMBDA_1 = new LambdaFunction(1);
   public static final LambdaFunction LAMBDA_10 = new LambdaFunction(10);
   public static final LambdaFunction LAMBDA_11 = new LambdaFunction(11);
   public static final LambdaFunction LAMBDA_12 = new LambdaFunction(12);
   public static final LambdaFunction LAMBDA_13 = new LambdaFunction(13);
   public static final LambdaFunction LAMBDA_14 = new LambdaFunction(14);
   public static final LambdaFunction LAMBDA_15 = new LambdaFunction(15);
   public static final LambdaFunction LAMBDA_16 = new LambdaFunction(16);
   public static final LambdaFunction LAMBDA_17 = new LambdaFunction(17);
   public static final LambdaFunction LAMBDA_18 = new LambdaFunction(18);
   public static final LambdaFunction LAMBDA_19 = new LambdaFunction(19);
   public static final LambdaFunction LAMBDA_2 = new LambdaFunction(2);
   public static final LambdaFunction LAMBDA_20 = new LambdaFunction(20);
   public static final LambdaFunction LAMBDA_21 = new LambdaFunction(21);
   public static final LambdaFunction LAMBDA_22 = new LambdaFunction(22);
   public static final LambdaFunction LAMBDA_23 = new LambdaFunction(23);
   public static final LambdaFunction LAMBDA_24 = new LambdaFunction(24);
   public static final LambdaFunction LAMBDA_25 = new LambdaFunction(25);
   public static final LambdaFunction LAMBDA_26 = new LambdaFunction(26);
   public static final LambdaFunction LAMBDA_27 = new LambdaFunction(27);
   public static final LambdaFunction LAMBDA_28 = new LambdaFunction(28);
   public static final LambdaFunction LAMBDA_29 = new LambdaFunction(29);
   public static final LambdaFunction LAMBDA_3 = new LambdaFunction(3);
   public static final LambdaFunction LAMBDA_4 = new LambdaFunction(4);
   public static final LambdaFunction LAMBDA_5 = new LambdaFunction(5);
   public static final LambdaFunction LAMBDA_6 = new LambdaFunction(6);
   public static final LambdaFunction LAMBDA_7 = new LambdaFunction(7);
   public static final LambdaFunction LAMBDA_8 = new LambdaFunction(8);
   public static final LambdaFunction LAMBDA_9 = new LambdaFunction(9);
   /**
    * Selects the branch in invoke, matchesMode and toLabel; the public constructor accepts any
    * int.
    */
   public final int id;

   public LambdaFunction(int id) {
      super(1);
      this.id = id;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.id;
      // Shared across cases: case 9 relies on its starting value true, while cases 10, 11, 12 and
      // 17 reset it to false before testing.
      boolean result = true;
      switch(kind) {
         case 0:
            PopUpToBuilder popUpTo = (PopUpToBuilder)value;
            Preconditions.checkParameter(popUpTo, "$this$popUpTo");
            // An inclusive pop also removes the destination named in popUpTo, not only the entries
            // above it.
            popUpTo.setInclusive(true);
            value = Unit.INSTANCE;
            break;
         case 1:
            NavOptionsBuilder navOptions = (NavOptionsBuilder)value;
            Preconditions.checkParameter(navOptions, "$this$navOptions");
            // Pops the back stack up to and including settingsFragment, because LAMBDA_0 marks the
            // pop inclusive.
            navOptions.popUpTo(R.id.settingsFragment, LAMBDA_0);
            value = Unit.INSTANCE;
            break;
         case 2:
            Counted counted = (Counted)value;
            Preconditions.checkParameter(counted, "it");
            // True only when flag is true and count is positive; for example, flag true with count
            // 0 gives false. flag must be a non-null Boolean, or the cast or the unboxing throws.
            value = ((Boolean)counted.flag).booleanValue() && counted.count > 0 ? Boolean.TRUE : Boolean.FALSE;
            break;
         case 3:
            CapabilityGroup group = (CapabilityGroup)value;
            Preconditions.checkParameter(group, "it");
            // Providers map to ProviderAction, every other group to GroupAction.
            if (group instanceof CapabilityProvider) {
               value = ProviderAction.INSTANCE;
            } else {
               value = GroupAction.INSTANCE;
            }
            break;
         case 4:
            BluetoothState state = (BluetoothState)value;
            Preconditions.checkParameter(state, "state");
            // On, TurningOn and TurningOff give true; any other BluetoothState gives false. A
            // fresh three-element list is built on each call.
            value = CollectionUtils.asList((Object[])(new BluetoothState[]{BluetoothState.On, BluetoothState.TurningOn, BluetoothState.TurningOff})).contains(state);
            break;
         case 5:
            PowerState power = (PowerState)value;
            Preconditions.checkParameter(power, "it");
            if (power == PowerState.On) {
               value = Boolean.TRUE;
            } else {
               value = Boolean.FALSE;
            }
            break;
         case 6:
            OnboardingStore store = (OnboardingStore)value;
            Preconditions.checkParameter(store, "it");
            long delay;
            // The shared OnboardingStore.instance gets a delay of 1000 and any other store 0; the
            // value is boxed as a Long.
            if (Preconditions.areEqual(store, OnboardingStore.instance)) {
               delay = 1000L;
            } else {
               delay = 0L;
            }

            value = delay;
            break;
         case 7:
            FlashController flashController = (FlashController)value;
            Preconditions.checkParameter(flashController, "$this$filterByFlow");
            // Builds a new DelayedFlow over the controller's flashCapabilities on each call.
            value = new DelayedFlow(flashController.flashCapabilities, 17);
            break;
         case 8:
            ModeController modeController = (ModeController)value;
            Preconditions.checkParameter(modeController, "$this$flatMapList");
            value = modeController.getMode();
            break;
         case 9:
            SettingMode manualCheck = (SettingMode)value;
            Preconditions.checkParameter(manualCheck, "it");
            // Manual gives true; this case leaves result at its initial true and clears it for any
            // other mode.
            if (manualCheck != SettingMode.Manual) {
               result = false;
            }

            value = result;
            break;
         case 10:
            SettingMode autoCheck = (SettingMode)value;
            Preconditions.checkParameter(autoCheck, "it");
            // The reset is needed because result started out true.
            result = false;
            if (autoCheck == SettingMode.Auto) {
               result = true;
            }

            value = result;
            break;
         // Cases 11 and 12 repeat cases 9 and 10: a Manual test and an Auto test.
         case 11:
            SettingMode manualMode = (SettingMode)value;
            Preconditions.checkParameter(manualMode, "it");
            result = false;
            if (manualMode == SettingMode.Manual) {
               result = true;
            }

            value = result;
            break;
         case 12:
            SettingMode autoMode = (SettingMode)value;
            Preconditions.checkParameter(autoMode, "it");
            result = false;
            if (autoMode == SettingMode.Auto) {
               result = true;
            }

            value = result;
            break;
         case 13:
            // Discards the argument and returns Unit.
            value = Unit.INSTANCE;
            break;
         case 14:
            // Returns the same Boolean value; a null argument throws on unboxing and a non-Boolean
            // fails the cast.
            value = ((Boolean)value).booleanValue();
            break;
         case 15:
            // intValue truncates toward zero, so 5600.9 becomes Kelvin 5600.
            value = new Kelvin(((Number)value).intValue());
            break;
         case 16:
            DeviceMessage message = (DeviceMessage)value;
            Preconditions.checkParameter(message, "it");
            // Prefixes the message's string form with a bar and two spaces; a message whose text
            // is abc gives "|  abc".
            value = "|  " + message;
            break;
         case 17:
            CapabilityGroup capabilityGroup = (CapabilityGroup)value;
            Preconditions.checkParameter(capabilityGroup, "it");
            result = false;
            // Same provider test as case 3, but it returns a Boolean instead of an action.
            if (capabilityGroup instanceof CapabilityProvider) {
               result = true;
            }

            value = result;
            break;
         case 18:
            // Same truncation as case 15, wrapped as a RelativeIntensity.
            value = new RelativeIntensity(((Number)value).intValue());
            break;
         case 19:
            Scope scope = (Scope)value;
            // Checks the receiver only; the result is Unit.
            Preconditions.checkParameter(scope, "$this$null");
            value = Unit.INSTANCE;
            break;
         case 20:
            PhoneShot shot = (PhoneShot)value;
            Preconditions.checkParameter(shot, "it");
            // Cases 20 and 21 both return String.valueOf of the shot id; an id of 42 gives "42".
            value = String.valueOf(shot.id);
            break;
         case 21:
            PhoneShot otherShot = (PhoneShot)value;
            Preconditions.checkParameter(otherShot, "it");
            value = String.valueOf(otherShot.id);
            break;
         case 22:
            ValueHolder holder = (ValueHolder)value;
            Preconditions.checkParameter(holder, "it");
            value = holder.getValue();
            break;
         case 23:
            AbsoluteEnergy energy = (AbsoluteEnergy)value;
            Preconditions.checkParameter(energy, "it");
            // Passes the energy value to ConfigSelector.round with 3 as the second argument. Case
            // 24 does the same with 2 and turns the result into a String.
            value = ConfigSelector.round(energy.value, 3);
            break;
         case 24:
            ValueHolder roundedHolder = (ValueHolder)value;
            Preconditions.checkParameter(roundedHolder, "it");
            value = String.valueOf(ConfigSelector.round(roundedHolder.getValue(), 2));
            break;
         case 25:
            // Null test with no precondition: null gives true, any non-null value gives false.
            if (value == null) {
               result = true;
            } else {
               result = false;
            }

            value = result;
            break;
         case 26:
            String line = (String)value;
            // Rejects a null line; otherwise returns the same string.
            Preconditions.checkParameter(line, "line");
            value = line;
            break;
         case 27:
            CoroutineContext.Element sharedElement = (CoroutineContext.Element)value;
            CoroutineDispatcher sharedJob;
            // Keeps the element only if it is a CoroutineDispatcher, else null; case 28 does the
            // same for ExecutorCoroutineDispatcher. A null argument also yields null, since
            // instanceof is false for null.
            if (sharedElement instanceof CoroutineDispatcher) {
               sharedJob = (CoroutineDispatcher)sharedElement;
            } else {
               sharedJob = null;
            }

            value = sharedJob;
            break;
         case 28:
            CoroutineContext.Element channelElement = (CoroutineContext.Element)value;
            ExecutorCoroutineDispatcher channelJob;
            if (channelElement instanceof ExecutorCoroutineDispatcher) {
               channelJob = (ExecutorCoroutineDispatcher)channelElement;
            } else {
               channelJob = null;
            }

            value = channelJob;
            break;
         default:
            // Ids with no case fall through and return the argument as given.
            break;
      }

      return value;
   }

   /**
    * Typed form of cases 9 to 12: ids 9 and 11 test for Manual and id 10 tests for Auto. The
    * default branch, reached by 12 and by every other id, also tests for Auto; for example,
    * LAMBDA_0.matchesMode(Auto) gives true.
    */
   public final Boolean matchesMode(SettingMode mode) {
      SettingMode auto = SettingMode.Auto;
      SettingMode manual = SettingMode.Manual;
      boolean result = true;
      Boolean matches;
      switch(this.id) {
         case 9:
            Preconditions.checkParameter(mode, "it");
            if (mode != manual) {
               result = false;
            }

            matches = result;
            break;
         case 10:
            Preconditions.checkParameter(mode, "it");
            if (mode != auto) {
               result = false;
            }

            matches = result;
            break;
         case 11:
            Preconditions.checkParameter(mode, "it");
            if (mode != manual) {
               result = false;
            }

            matches = result;
            break;
         default:
            Preconditions.checkParameter(mode, "it");
            if (mode != auto) {
               result = false;
            }

            matches = result;
      }

      return matches;
   }

   /**
    * Typed form of cases 20 and 21; the id does not change the result, and a null shot fails the
    * parameter check.
    */
   public final CharSequence toLabel(PhoneShot shot) {
      switch(this.id) {
         case 20:
            Preconditions.checkParameter(shot, "it");
            return String.valueOf(shot.id);
         default:
            Preconditions.checkParameter(shot, "it");
            return String.valueOf(shot.id);
      }
   }
}

/*
 * Wraps one of a fixed set of zero-argument view-model actions as a Kotlin function reference,
 * chosen by an integer kind from 0 to 29 that is fixed at construction. The constructor looks up
 * an owner class, a method name and a JVM signature for that kind, so the reference describes
 * itself as a call to that method on the bound receiver. Calling invoke runs perform, which casts
 * the receiver to the kind's owner type, carries out the action (mostly by posting an event to the
 * view model's stream), and then returns Unit. The receiver must therefore be an instance of the
 * class that classFor picks for the kind.
 */
package app.camera.device2;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.R;

import java.util.Arrays;

import app.actions.BluetoothSetupViewModel;
import app.actions.FeedbackViewModel;
import app.actions.IntentEvent;
import app.actions.NavigateEvent;
import actions.PermissionsRequest;
import actions.StartActivityEvent2;
import app.bluetooth2.BaseGattException;
import app.bluetooth2.BleConstants;
import app.bluetooth2.BleController;
import app.calibration2.CalibrationStatusUpdater;
import app.calibration2.CalibrationViewModel;
import app.calibration2.InProgressState;
import app.calibration2.NoFlashState;
import app.flow2.PermissionViewModel;
import app.flow2.RequestPermissions;
import androidx.navigation.ActionOnlyNavDirections;
import permissions.RuntimePermissions;
import event.Event;
import scopes.CoroutineScopes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import text.Strings;
import kotlin.Unit;

/**
 * Extends FunctionReference to get its reflective metadata, and implements Function0 so callers
 * can hold it as a plain no-argument function.
 */
public final class ActionReference
extends FunctionReference
implements Function0 {
    // selects which view-model action this reference wraps
    public final int kind;

    /**
     * Arity 0 and flags 0 go to FunctionReference, and object becomes the bound receiver that
     * perform later casts. Owner, name and signature must be ready before super returns, while the
     * kind field is not yet set, which is why they come from static helpers that take kind as an
     * argument.
     */
    public ActionReference(Object object, int kind) {
        // The owner class, method name and JVM signature are what FunctionReference reports
        // through reflection and uses in equals and toString.
        super(0, object, ActionReference.classFor(kind), ActionReference.nameFor(kind), ActionReference.signatureFor(kind), 0);
        this.kind = kind;
    }

    /**
     * Maps kind to the owner class: 1 to 6 (and 0, through the default branch) go to
     * CameraDeviceManager, 7 to 23 to CalibrationViewModel, 24 to PermissionViewModel, 25, 28 and
     * 29 to BluetoothSetupViewModel, and 26 and 27 to FeedbackViewModel. perform casts the
     * receiver to the same types, so the two switches must change together.
     */
    private static Class classFor(int kind) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return CameraDeviceManager.class;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                return CalibrationViewModel.class;
            case 24:
                return PermissionViewModel.class;
            case 25:
            case 28:
            case 29:
                return BluetoothSetupViewModel.class;
            case 26:
            case 27:
                return FeedbackViewModel.class;
            default:
                return CameraDeviceManager.class;
        }
    }

    /**
     * Gives the method name for kind, and several kinds share one name. For example, 10, 12 to 19
     * and 21 all give contactUs, while kind 0 falls to the default and gives reconfigure.
     */
    private static String nameFor(int kind) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return "open";
            case 7:
                return "onCloseBtnClicked";
            case 8:
            case 22:
            case 23:
                return "onConnectFlashClicked";
            case 9:
            case 11:
                return "performCompatibilityCheck";
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
                return "contactUs";
            case 20:
                return "openControlApp";
            case 24:
                return "requestCameraPermission";
            case 25:
                return "onTroubleClick";
            case 26:
                return "sendFeedback";
            case 27:
                return "openCalibration";
            case 28:
                return "requestBluetoothPermissions";
            case 29:
                return "turnBleOn";
            default:
                return "reconfigure";
        }
    }

    /**
     * Must stay in step with nameFor: each signature begins with that kind's name and ends in ()V,
     * because every wrapped method takes no arguments and returns void.
     */
    private static String signatureFor(int kind) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return "open$camera_sdk_implementation_release()V";
            case 7:
                return "onCloseBtnClicked()V";
            case 8:
            case 22:
            case 23:
                return "onConnectFlashClicked()V";
            case 9:
            case 11:
                return "performCompatibilityCheck()V";
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
                return "contactUs()V";
            case 20:
                return "openControlApp()V";
            case 24:
                return "requestCameraPermission()V";
            case 25:
                return "onTroubleClick()V";
            case 26:
                return "sendFeedback()V";
            case 27:
                return "openCalibration()V";
            case 28:
                return "requestBluetoothPermissions()V";
            case 29:
                return "turnBleOn()V";
            default:
                return "reconfigure()V";
        }
    }

    /**
     * Runs the action for kind by casting receiver to its owner type; a receiver of another type
     * fails with ClassCastException. Most branches only post an event or call one view-model
     * method and return at once.
     */
    public final void perform() {
        switch (this.kind) {
            default:
            case 29: {
                // Kind 29 passes the admin permission list to requirePermissions before touching
                // the adapter. If that call throws BaseGattException, control jumps to the catch
                // and enable is never reached.
                BluetoothSetupViewModel viewModel = (BluetoothSetupViewModel)this.receiver;
                try {
                    // lets the checked exception thrown by the Kotlin call below be caught
                    if (false) {
                        throw (BaseGattException) null;
                    }
                    BleController controller = viewModel.bluetoothManager;
                    String[] permissions = BleConstants.ADMIN_PERMISSIONS;
                    // Arrays.copyOf gives requirePermissions its own copy of the shared
                    // ADMIN_PERMISSIONS array as the varargs, so the constant array itself is not
                    // handed over.
                    controller.requirePermissions(Arrays.copyOf(permissions, permissions.length));
                    BluetoothAdapter adapter = controller.adapter;
                    // A null adapter skips the enable call without raising an error.
                    if (adapter != null) {
                        adapter.enable();
                    }
                }
                catch (BaseGattException exception) {
                    // failures are ignored
                }
                return;
            }
            case 28: {
                // Kind 28 wraps a PermissionsRequest for the Bluetooth runtime permissions in an
                // Event and sets it on events. LiveData.setValue must be called on the main
                // thread.
                MutableLiveData events = ((BluetoothSetupViewModel)this.receiver).events;
                events.setValue(new Event(new PermissionsRequest(RuntimePermissions.bluetoothPermissions)));
                return;
            }
            case 27: {
                // Kind 27 posts navigation to the calibration destination through the feedback
                // view model's events.
                MutableLiveData events = ((FeedbackViewModel)this.receiver).events;
                events.setValue(new Event(new NavigateEvent(new ActionOnlyNavDirections(R.id.action_to_calibration))));
                break;
            }
            case 26: {
                // Kind 26 builds an email intent with the support address, a subject and a
                // device-info body, then hands it to observers as an IntentEvent instead of
                // starting it here.
                FeedbackViewModel viewModel = (FeedbackViewModel)this.receiver;
                Intent intent = new Intent("android.intent.action.SENDTO");
                // With SENDTO, the mailto: data URI limits the apps that can resolve the intent to
                // email handlers.
                intent.setData(Uri.parse("mailto:"));
                // EXTRA_EMAIL expects a String array, hence the one-element array.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{viewModel.context.getString(R.string.support_email)});
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback - Acme Studio");
                String manufacturer = Build.MANUFACTURER;
                viewModel.buildConfig.versionName();
                String model = Build.MODEL;
                int sdkInt = Build.VERSION.SDK_INT;
                // The body puts a separator line before the info lines. For example, manufacturer
                // "maker", model "m1" and SDK level 34 give "Device model: maker m1" and "Android
                // version: 34".
                intent.putExtra("android.intent.extra.TEXT", Strings.trim("\n                \n                \n                ___________________\n                App version: 368267606\n                Device model: " + manufacturer + " " + model + "\n                Android version: " + sdkInt + "\n                "));
                MutableLiveData events = viewModel.events;
                events.setValue(new Event(new IntentEvent(intent)));
                return;
            }
            case 25: {
                BluetoothSetupViewModel viewModel = (BluetoothSetupViewModel)this.receiver;
                MutableLiveData events = viewModel.events;
                // Kind 25 opens the environment's support URL with a VIEW intent, which is
                // delivered as a StartActivityEvent2.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(viewModel.environment.supportUrl));
                events.setValue(new Event(new StartActivityEvent2(intent)));
                return;
            }
            case 24: {
                PermissionViewModel viewModel = (PermissionViewModel)this.receiver;
                // Kind 24 asks for the camera runtime permissions through the view model's
                // sendEvent.
                viewModel.sendEvent(new RequestPermissions(RuntimePermissions.cameraPermissions));
                return;
            }
            // Kind 20 posts InProgressState to the calibration events.
            case 20: {
                ((CalibrationViewModel)this.receiver).events.post(InProgressState.INSTANCE);
                break;
            }
            case 9: 
            case 11: {
                // Kinds 9 and 11 start CalibrationStatusUpdater as a coroutine in the view model's
                // scope and return without waiting for it to finish.
                CalibrationViewModel viewModel = (CalibrationViewModel)this.receiver;
                CoroutineScopes.launch(CoroutineScopes.scopeOf(viewModel), null, 0, new CalibrationStatusUpdater(viewModel, null), 3);
                break;
            }
            case 10: 
            case 12: 
            case 13: 
            case 14: 
            case 15: 
            case 16: 
            case 17: 
            case 18: 
            case 19: 
            case 21: {
                // All ten kinds listed here share one action and dismiss through the static
                // CalibrationViewModel.emitDismiss.
                CalibrationViewModel.emitDismiss((CalibrationViewModel)this.receiver);
                break;
            }
            case 8: 
            case 22: 
            case 23: {
                // Kinds 8, 22 and 23 all navigate to the connect-device step.
                CalibrationViewModel.navigateToConnectDevice((CalibrationViewModel)this.receiver);
                break;
            }
            // Kind 7 posts NoFlashState to the calibration events.
            case 7: {
                ((CalibrationViewModel)this.receiver).events.post(NoFlashState.INSTANCE);
                break;
            }
            // Kinds 1 to 6 all send the open command to the camera device manager.
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: {
                ((CameraDeviceManager)this.receiver).sendOpenCommand();
                break;
            }
            // Kind 0 emits Unit on cameraEvents with tryEmit, which does not suspend, so perform
            // can stay a plain call.
            case 0: {
                ((CameraDeviceManager)this.receiver).cameraEvents.tryEmit(Unit.INSTANCE);
            }
        }
    }

    /**
     * Every branch, including kinds 2 and 3 that drop out of the switch to the final lines, calls
     * perform once and returns Unit.INSTANCE, so the result is the same for every kind.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 29: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 28: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 27: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 26: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 25: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 24: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 20: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 9: 
            case 11: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 10: 
            case 12: 
            case 13: 
            case 14: 
            case 15: 
            case 16: 
            case 17: 
            case 18: 
            case 19: 
            case 21: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 8: 
            case 22: 
            case 23: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 7: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 5: 
            case 6: 
            case 0: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 4: 
            case 1: {
                this.perform();
                return Unit.INSTANCE;
            }
            case 3: 
            case 2: 
        }
        this.perform();
        return Unit.INSTANCE;
    }
}

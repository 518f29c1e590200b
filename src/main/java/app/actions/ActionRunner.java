/*
 * Runs one of several fixed view-model operations as a Kotlin no-argument function reference,
 * chosen by an integer kind given at construction. The constructor reports the owner class,
 * function name and JVM signature for that kind to FunctionReferenceImpl through three lookup
 * methods. invoke dispatches on the same kind: kinds 0 to 10 run performAction on the receiver u
 * and return Unit, while 11, 12 and any other value go to namesMap. The receiver must be an
 * instance of the type its case casts it to, or performAction throws ClassCastException.
 * Constructing kind 11 or 12 throws IllegalStateException, because ownerOf throws for them while
 * the super call's arguments are evaluated.
 */
package app.actions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;

import actions.PermissionsRequest;
import actions.StartActivityEvent;
import event.Event;
import app.coroutine2.DefaultFStop;
import navigation.GlobalDirections;
import notification.NotificationDirections;
import preferences.PreferenceStore;
import storage.PreferencesStore;
import viewmodel.ConnectDeviceEvent;
import viewmodel.ConnectDeviceViewModel;
import viewmodel.DeviceConnectionEvent;
import viewmodel.DeviceConnectionViewModel;
import app.capture.controls2.FocusController;
import app.capture.controls2.ResultAction;
import app.capture.controls2.IntentResult;
import app.capture.controls2.EolNotificationManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ActionRunner extends FunctionReferenceImpl implements Function0 {
    /**
     * This is the same value passed to ownerOf, nameOf and signatureOf during construction. invoke
     * and performAction read it on every call.
     */
    public final int kind;

    /** The bound receiver of this reference, as the cases below read it. */
    public final Object u;

    public ActionRunner(Object o, int i) {
        // Arity is 0 to match Function0. The last argument is 1 only for kinds 11 and 12 and 0
        // otherwise. The lookups run before kind is assigned, so they take i directly.
        super(0, o, ownerOf(i), nameOf(i), signatureOf(i), i == 11 || i == 12 ? 1 : 0);
        kind = i;
        u = o;
    }

    // Class that declares the referenced function for each kind
    private static Class<?> ownerOf(int i) {
        // Kinds 3 and 4 share an owner, as do kinds 6 to 10. Kind 0 and any unlisted value fall to
        // the default, so an out-of-range kind still constructs and only fails once invoked.
        switch (i) {
            case 1:
                return BluetoothSetupViewModel.class;
            case 2:
                return ConnectDeviceViewModel.class;
            case 3:
                return DeviceConnectionViewModel.class;
            case 4:
                return DeviceConnectionViewModel.class;
            case 5:
                return FocusController.class;
            case 6:
                return EolNotificationManager.class;
            case 7:
                return EolNotificationManager.class;
            case 8:
                return EolNotificationManager.class;
            case 9:
                return EolNotificationManager.class;
            case 10:
                return EolNotificationManager.class;
            case 11:
                return notBuilt(i);
            case 12:
                return notBuilt(i);
            default:
                return BluetoothSetupViewModel.class;
        }
    }

    private static String nameOf(int i) {
        // Kinds 2, 3 and 4 all report connectDevice, though kind 2 names a different owner from 3
        // and 4. The default name pairs with the default owner used by kind 0.
        switch (i) {
            case 1:
                return "turnLocationOn";
            case 2:
                return "connectDevice";
            case 3:
                return "connectDevice";
            case 4:
                return "connectDevice";
            case 5:
                return "resetExposureCompensation";
            case 6:
                return "closeAppNotification";
            case 7:
                return "learnMore";
            case 8:
                return "closeEOLNotification";
            case 9:
                return "triggerFwUpdate";
            case 10:
                return "closeFwNotification";
            case 11:
                return "buildAlternativeNamesMap";
            case 12:
                return "buildAlternativeNamesMap";
            default:
                return "requestLocationPermission";
        }
    }

    private static String signatureOf(int i) {
        // Each signature matches the name nameOf gives for the same kind. All kinds except 11 and
        // 12 describe a method that takes nothing and returns void.
        switch (i) {
            case 1:
                return "turnLocationOn()V";
            case 2:
                return "connectDevice()V";
            case 3:
                return "connectDevice()V";
            case 4:
                return "connectDevice()V";
            case 5:
                return "resetExposureCompensation()V";
            case 6:
                return "closeAppNotification()V";
            case 7:
                return "learnMore()V";
            case 8:
                return "closeEOLNotification()V";
            case 9:
                return "triggerFwUpdate()V";
            case 10:
                return "closeFwNotification()V";
            case 11:
                return "buildAlternativeNamesMap(Lkotlinx/serialization/descriptors/SerialDescriptor;)Ljava/util/Map;";
            case 12:
                return "buildAlternativeNamesMap(Lkotlinx/serialization/descriptors/SerialDescriptor;)Ljava/util/Map;";
            default:
                return "requestLocationPermission()V";
        }
    }

    /**
     * Kinds 11 and 12 are kotlinx-serialization-json's buildAlternativeNamesMap, of a library the
     * build does not serve; no code of the app builds them.
     */
    private static <T> T notBuilt(int kind) {
        throw new IllegalStateException("ActionRunner kind " + kind + " is not built");
    }

    public final Map namesMap() {
        // Both branches throw, so this never returns normally. invoke reaches it for kind 11 and
        // for every kind outside 0 to 10.
        switch (kind) {
            case 11:
                return notBuilt(kind);
            default:
                return notBuilt(kind);
        }
    }

    public final void performAction() {
        // Each case casts u to the type ownerOf reports for that kind and changes state or posts
        // an event. Each LiveData setValue here must run on the main thread, as LiveData requires,
        // so this reference must be invoked there.
        switch (kind) {
            case 0:
                {
                    MutableLiveData events = ((BluetoothSetupViewModel) this.u).events;
                    // PermissionsRequest takes a list of permission names, so the single
                    // fine-location permission is wrapped in a one-element list.
                    List list = CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION");
                    PermissionsRequest event = new PermissionsRequest(list);
                    events.setValue(new Event(event));
                    return;
                }
            case 1:
                {
                    MutableLiveData events = ((BluetoothSetupViewModel) this.u).events;
                    // The intent for the system location settings screen is only posted as a
                    // StartActivityEvent on events. Nothing is started from this class.
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    StartActivityEvent event = new StartActivityEvent(intent);
                    events.setValue(new Event(event));
                    return;
                }
            case 2:
                {
                    MutableLiveData events = ((ConnectDeviceViewModel) this.u).events;
                    ConnectDeviceEvent event = ConnectDeviceEvent.INSTANCE;
                    events.setValue(new Event(event));
                    return;
                }
            case 3:
                {
                    // Kinds 3 and 4 behave identically: each posts the single shared
                    // DeviceConnectionEvent.
                    MutableLiveData events = ((DeviceConnectionViewModel) this.u).events;
                    DeviceConnectionEvent event = DeviceConnectionEvent.INSTANCE;
                    events.setValue(new Event(event));
                    return;
                }
            case 4:
                {
                    MutableLiveData events = ((DeviceConnectionViewModel) this.u).events;
                    DeviceConnectionEvent event = DeviceConnectionEvent.INSTANCE;
                    events.setValue(new Event(event));
                    return;
                }
            case 5:
                {
                    FocusController viewModel = (FocusController) this.u;
                    // Autofocus is turned off first, then exposure-compensation availability is
                    // set to the DefaultFStop singleton.
                    viewModel.afEnabled.setValue(Boolean.FALSE);
                    viewModel.exposureCompensation.availability.setValue(DefaultFStop.INSTANCE);
                    return;
                }
            case 6:
                ((EolNotificationManager) this.u).notificationState.enabledState.setValue(Boolean.FALSE);
                return;
            case 7:
                {
                    EolNotificationManager viewModel = (EolNotificationManager) this.u;
                    // Kind 7 emits navigation to the EOL info destination first, then stores false
                    // under eolReminderKey in shared preferences so the setting persists.
                    MutableSharedFlow navigationEvents = viewModel.reminderFlow;
                    Objects.requireNonNull(NotificationDirections.Companion);
                    Objects.requireNonNull(GlobalDirections.Companion);
                    androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_to_eolInfo);
                    // tryEmit never suspends. Its boolean result is not checked, so if the flow
                    // cannot take the value at once the navigation is not delivered.
                    navigationEvents.tryEmit(new ResultAction(directions));
                    PreferencesStore preferences = viewModel.preferences;
                    String key = viewModel.eolReminderKey;
                    PreferencesStore store = preferences;
                    Objects.requireNonNull(store);
                    Intrinsics.checkNotNullParameter(key, "key");
                    SharedPreferences.Editor editor = store.preferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putBoolean(key, false);
                    // apply writes the change in the background and reports no failure. The
                    // in-memory preferences see the new value at once.
                    editor.apply();
                    // The reminder flag is cleared last, after the key is stored.
                    viewModel.reminderEnabled.setValue(Boolean.FALSE);
                    return;
                }
            case 8:
                ((EolNotificationManager) this.u).reminderEnabled.setValue(Boolean.FALSE);
                return;
            case 9:
                {
                    EolNotificationManager viewModel = (EolNotificationManager) this.u;
                    MutableSharedFlow navigationEvents = viewModel.reminderFlow;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The target URL is read from the control_app_dynamic_url string resource
                    // through the owner's context each time this action runs.
                    intent.setData(Uri.parse(viewModel.context.getString(R.string.control_app_dynamic_url)));
                    navigationEvents.tryEmit(new IntentResult(intent));
                    // The notification is hidden after the emit, whether or not the emit
                    // succeeded.
                    viewModel.notificationState.visibleState.setValue(Boolean.FALSE);
                    return;
                }
            default:
                ((EolNotificationManager) this.u).notificationState.visibleState.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10 share one path. The split only decides whether Unit or the namesMap result
        // is returned.
        switch (kind) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            case 3:
                performAction();
                return Unit.INSTANCE;
            case 4:
                performAction();
                return Unit.INSTANCE;
            case 5:
                performAction();
                return Unit.INSTANCE;
            case 6:
                performAction();
                return Unit.INSTANCE;
            case 7:
                performAction();
                return Unit.INSTANCE;
            case 8:
                performAction();
                return Unit.INSTANCE;
            case 9:
                performAction();
                return Unit.INSTANCE;
            case 10:
                performAction();
                return Unit.INSTANCE;
            case 11:
                return namesMap();
            default:
                return namesMap();
        }
    }
}

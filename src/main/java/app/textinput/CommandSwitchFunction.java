/*
 * Packs many small one-argument functions into one Kotlin Function1 type, with behavior chosen by
 * the integer kind fixed at construction. invoke switches on kind and casts its Object argument to
 * the type that branch expects. It then either handles the argument inline or forwards it to a
 * helper method, which switches on kind again to pick the variant. The branches cover navigation
 * builders and destination lookup, view and context walking, Bluetooth GATT event dispatch,
 * camera2 request settings, and image and capture-result handling. Instances hold no state beyond
 * kind, so the thirty static constants at the end share one instance per kind from 0 to 29.
 */
package app.textinput;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandlesVM;

import app.bluetooth.ConnectRequest;
import app.bluetooth.CloseRequest;
import app.bluetooth.ConnectionHolder;
import app.bluetooth.DiscoveredDevice;
import app.bluetooth.SubscribeRequest;

import app.bluetooth2.ConnectionRecord;
import app.bluetooth2.GattConnection;

import app.camera.characteristics.LensKey;

import app.camera2.RequestSettings;

import camera.ImageFormatType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.AnimBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import timing.Duration;

import config.ConfigSelector;

import kotlin.Pair;

/**
 * Extends Kotlin's Lambda so each instance can be passed wherever a Function1 is expected.
 * Argument and return types are erased to Object, so callers must pass the type that the chosen
 * kind casts to, or a ClassCastException follows.
 */
public final class CommandSwitchFunction extends Lambda implements Function1 {

	/**
	 * Selects the branch in invoke and in every helper. Values 0 to 28 have their own cases in
	 * invoke, and any other value falls to the capture-result default branch.
	 */
	public final int kind;

	public CommandSwitchFunction(int kind) {
		// Arity 1 tells the Lambda base that this function takes exactly one argument.
		super(1);
		this.kind = kind;
	}

    @Override
	public final Object invoke(Object value) {
        // Branches that only act on their argument return Unit, lookups return the found object or
        // null, and factory branches return a new value. A null argument fails the Intrinsics
        // check in the branches that make one.
        switch (kind) {
            case 0:
                BaseCounter counter = (BaseCounter) value;
                int y = counter.position;

                return zg.Unit.INSTANCE;
            case 1:
                // The creation extras are only null-checked. The view model is built without them,
                // so every call returns a fresh SavedStateHandlesVM.
                Intrinsics.checkNotNullParameter((androidx.lifecycle.viewmodel.CreationExtras) value, "$this$initializer");


                return new SavedStateHandlesVM();
            case 2:
                // Kinds 2 and 3 both route to unwrapBaseContext, whose two branches are identical,
                // so they yield the same result.
                return unwrapBaseContext((Context) value);
            case 3:
                return unwrapBaseContext((Context) value);
            case 4:
                AnimBuilder anim = (AnimBuilder) value;
                Intrinsics.checkNotNullParameter(anim, "$this$anim");
                // Sets both the enter and exit animation resources to 0 on the receiver builder.
                // The builder is mutated in place, not returned.
                anim.setEnter(0);

                anim.setExit(0);

                return zg.Unit.INSTANCE;
            case 5:
                PopUpToBuilder popUpTo = (PopUpToBuilder) value;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");

                // Makes navigation save the state of the destinations popped off the back stack,
                // so it can be restored later.
                popUpTo.setSaveState(true);

                return zg.Unit.INSTANCE;
            case 6:
                // Kinds 6 to 9 all route to resolveDestination, which switches on kind again.
                // Kinds 6 and 7 behave alike, 8 gives the parent, and 9 gives a graph's start
                // node.
                return  resolveDestination((NavDestination) value);
            case 7:
                return  resolveDestination((NavDestination) value);
            case 8:
                return  resolveDestination((NavDestination) value);
            case 9:
                return resolveDestination((NavDestination) value);
            case 10:
                // Kinds 10 and 13 route to getParentView, whose two branches differ only in the
                // parameter name used in the null-check message.
                return getParentView((View) value);
            case 11:
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");

                // The tag holds the controller either directly or weakly referenced.
                Object controllerTag = view.getTag(com.renrirel.capture.R.id.nav_controller_view_tag);
                // A cleared weak reference yields null here, the same result as a missing tag or a
                // tag of another type.
                if (controllerTag instanceof WeakReference) {
                    return (NavController) ((WeakReference) controllerTag).get();
                } else if (controllerTag instanceof NavController) {
                    return (NavController) controllerTag;
                } else {
                    return null;
                }
            case 12:
                NavOptionsBuilder navOptions = (NavOptionsBuilder) value;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");

                navOptions.setLaunchSingleTop(true);

                return zg.Unit.INSTANCE;
            case 13:
                return getParentView((View) value);
            case 14:
                View ownerView = (View) value;
                Intrinsics.checkNotNullParameter(ownerView, "view");

                // Returns the owner only when this view's own tag holds a SavedStateRegistryOwner.
                // A missing tag or any other object gives null, and parent views are not searched.
                Object ownerTag = ownerView.getTag(com.renrirel.capture.R.id.view_tree_saved_state_registry_owner);
                return ownerTag instanceof androidx.savedstate.SavedStateRegistryOwner ? (androidx.savedstate.SavedStateRegistryOwner) ownerTag : null;
            case 15:
                List devices = (List) value;
                Intrinsics.checkNotNullParameter(devices, "it");
                Iterable deviceIterable = devices;
                // Presizes the list to the input's size, since collectionSizeOrDefault returns the
                // size for any Collection and falls back to 10 only otherwise.
                Collection addresses = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10)));
                Iterator iterator = deviceIterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    DiscoveredDevice device = (DiscoveredDevice) next;
                    // Each device adds its address even when an earlier device had the same one.
                    // Duplicates are removed only by the set conversion below.
                    String address = device.address;
                    addresses.add(address);
                }
                List addressList = (List) addresses;
                // toSet removes duplicates and keeps first-seen order. For example, devices with
                // addresses x, y, x give the two-element set {x, y}, and an empty list gives an
                // empty set.
                return CollectionsKt.toSet(addressList);
            case 16:
                // Kinds 16, 17 and 18 share handleGattEvent, which chooses subscribe, close or
                // connect by kind. These branches return Unit.
                handleGattEvent((ConnectionRecord) value);
                return zg.Unit.INSTANCE;
            case 17:
                handleGattEvent((ConnectionRecord) value);
                return zg.Unit.INSTANCE;
            case 18:
                handleGattEvent((ConnectionRecord) value);
                return zg.Unit.INSTANCE;
            case 19:
                Image image = (Image) value;
                Intrinsics.checkNotNullParameter(image, "it");
                // Closing releases the image's buffers, so the image must not be read after this
                // call.
                image.close();
                return zg.Unit.INSTANCE;
            case 20:
                // The boxed argument may be any Number, and intValue narrows it. A Long beyond int
                // range therefore wraps instead of failing: 2^32 + 5 becomes 5.
                return createImageFormatRequest(((Number) value).intValue());
            case 21:
                return createImageFormatRequest(((Number) value).intValue());
            case 22:
                return createImageFormatRequest(((Number) value).intValue());
            case 23:
                return createImageFormatRequest(((Number) value).intValue());
            case 24:
                // Kinds 24 to 27 share applyAfTrigger, which writes one autofocus key into the
                // given settings. These branches yield Unit.
                applyAfTrigger((RequestSettings) value);
                return zg.Unit.INSTANCE;
            case 25:
                applyAfTrigger((RequestSettings) value);
                return zg.Unit.INSTANCE;
            case 26:
                applyAfTrigger((RequestSettings) value);
                return zg.Unit.INSTANCE;
            case 27:
                applyAfTrigger((RequestSettings) value);
                return zg.Unit.INSTANCE;
            case 28:
                TotalCaptureResult captureResult = (TotalCaptureResult) value;
                Intrinsics.checkNotNullParameter(captureResult, "it");

                // CaptureResult.get returns null when the result has no sensor timestamp. In that
                // case Duration.ZERO is returned instead.
                Long timestamp = captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
                if (timestamp != null) {
                    // The camera2 sensor timestamp is in nanoseconds. It is passed to
                    // longToDuration together with the fixed argument 1.
                    return ConfigSelector.longToDuration(timestamp, 1);
                } else {
                    // Only checks that Duration's companion object is non-null before the ZERO
                    // constant is read.
                    Objects.requireNonNull(Duration.Companion);
                    return Duration.ZERO;
                }
            default:
                // Serves kind 29 and any kind value not matched above.
                TotalCaptureResult frameResult = (TotalCaptureResult) value;
                Intrinsics.checkNotNullParameter(frameResult, "it");

                Integer sequenceId = frameResult.getSequenceId();
                Long frameNumber = frameResult.getFrameNumber();
                // Boxes the request's sequence id and the frame number into a pair. For example,
                // sequence 3 and frame 120 give Pair(3, 120).
                return new Pair(sequenceId, frameNumber);
        }
    }

    /**
     * Unwraps one level only. A ContextWrapper yields its base context, which may itself be
     * another wrapper, and any other Context yields null.
     */
    public final Context unwrapBaseContext(Context context) {
        switch (this.kind) {
            case 2:
                Context wrapped = (Context) context;
                Intrinsics.checkNotNullParameter(wrapped, "it");
                if (wrapped instanceof ContextWrapper) {
                    return ((ContextWrapper) wrapped).getBaseContext();
                } else {
                    return null;
                }
            default:
                Context candidate = (Context) context;
                Intrinsics.checkNotNullParameter(candidate, "it");
                if (candidate instanceof ContextWrapper) {
                    return ((ContextWrapper) candidate).getBaseContext();
                } else {
                    return null;
                }
        }
    }

    /**
     * Returns the direct parent only when that parent is a View. A detached view with a null
     * parent, or a top-level view whose parent is not a View, yields null, because instanceof is
     * false for null.
     */
    public final View getParentView(View view) {
        switch (this.kind) {
            case 10:
                View child = (View) view;
                Intrinsics.checkNotNullParameter(child, "it");
                ViewParent childParent = child.getParent();
                if (childParent instanceof View) {
                    return (View) childParent;
                } else {
                    return null;
                }
            default:
                View current = (View) view;
                Intrinsics.checkNotNullParameter(current, "view");
                ViewParent currentParent = current.getParent();
                if (currentParent instanceof View) {
                    return (View) currentParent;
                } else {
                    return null;
                }
        }
    }

    /**
     * Pairs the given int with an image format type chosen by kind: 20 gives Raw, 21 Jpeg, 22 Yuv,
     * and 23 or any other kind Private. Each call creates a new LensKey.
     */
    public final LensKey createImageFormatRequest(int format) {
        switch (this.kind) {
            case 20:
                return new LensKey(format, ImageFormatType.Raw);
            case 21:
                return new LensKey(format, ImageFormatType.Jpeg);
            case 22:
                return new LensKey(format, ImageFormatType.Yuv);
            default:
                return new LensKey(format, ImageFormatType.Private);
        }
    }

    /**
     * Every branch returns a node at most one step away from the given destination, or null when
     * no such node exists.
     */
    public final NavDestination resolveDestination(NavDestination destination) {
        switch (this.kind) {
            case 6:
                // Parent graph when the destination is its start destination.
                NavDestination current = (NavDestination) destination;
                Intrinsics.checkNotNullParameter(current, "destination");
                NavGraph parent = current.getParent();
                boolean isStart = false;
                // Example: a graph whose start destination id is 5 is returned for its child with
                // id 5, and null is returned for a child with id 7. A destination with no parent
                // also gives null.
                if (parent != null && parent.getStartDestinationId() == current.getId()) {
                    isStart = true;
                }

                if (isStart) {
                    return parent;
                } else {
                    return null;
                }
            // Same start-destination test as kind 6, with its own parameter name in the null
            // check.
            case 7:
                NavDestination candidate = (NavDestination) destination;
                Intrinsics.checkNotNullParameter(candidate, "destination");
                NavGraph candidateParent = candidate.getParent();
                boolean isCandidateStart = false;
                if (candidateParent != null && candidateParent.getStartDestinationId() == candidate.getId()) {
                    isCandidateStart = true;
                }

                if (isCandidateStart) {
                    return candidateParent;
                } else {
                    return null;
                }
            case 8:
                NavDestination child = (NavDestination) destination;
                Intrinsics.checkNotNullParameter(child, "it");
                // A root graph has no parent, so this returns null at the top of the hierarchy.
                return child.getParent();
            default:
                // Start destination of a graph.
                NavDestination node = (NavDestination) destination;
                Intrinsics.checkNotNullParameter(node, "it");
                // A plain destination has no children, so only a graph can supply a start node.
                if (node instanceof NavGraph) {
                    NavGraph graph = (NavGraph) node;
                    int startId = graph.getStartDestinationId();
                    // findNode may return null when the graph holds no node with the start id.
                    return graph.findNode(startId);
                } else {
                    return null;
                }
        }
    }

    /**
     * Forwards a GATT connection event to the record's callback holder. Kind 16 sends a subscribe
     * request carrying the discovered services, 17 sends a close request, and 18 or any other kind
     * sends a connect request, each with the record's connection.
     */
    public final void handleGattEvent(ConnectionRecord record) {
        switch (this.kind) {
            case 16:
                ConnectionRecord discovered = record;
                Intrinsics.checkNotNullParameter(discovered, "$this$handleEvent");
                ConnectionHolder discoveredHolder = discovered.callback;
                GattConnection discoveredConnection = discovered.connection;
                // The service list is read from the gatt at call time, so it holds only the
                // services discovered so far.
                List<BluetoothGattService> services = discovered.gatt.getServices();
                Intrinsics.checkNotNullExpressionValue(services, "this.gatt.services");
                // Throws NullPointerException before any event is sent if the record has no
                // callback holder.
                Objects.requireNonNull(discoveredHolder);
                Intrinsics.checkNotNullParameter(discoveredConnection, "connection");
                discoveredHolder.connection.sendEvent(new SubscribeRequest(discoveredConnection, services));
                return;
            case 17:
                ConnectionRecord closing = record;
                Intrinsics.checkNotNullParameter(closing, "$this$handleEvent");
                ConnectionHolder closingHolder = closing.callback;
                GattConnection closingConnection = closing.connection;
                Objects.requireNonNull(closingHolder);
                Intrinsics.checkNotNullParameter(closingConnection, "connection");
                closingHolder.connection.sendEvent(new CloseRequest(closingConnection));
                return;
            default:
                ConnectionRecord connecting = record;
                Intrinsics.checkNotNullParameter(connecting, "$this$handleEvent");
                ConnectionHolder connectingHolder = connecting.callback;
                GattConnection connectingConnection = connecting.connection;
                Objects.requireNonNull(connectingHolder);
                Intrinsics.checkNotNullParameter(connectingConnection, "connection");
                connectingHolder.connection.sendEvent(new ConnectRequest(connectingConnection));
                return;
        }
    }

    /**
     * Writes one key by kind. Kinds 24 and 25 set CONTROL_AF_TRIGGER to 1, which camera2 defines
     * as START. Kind 26 sets CONTROL_AF_MODE to 4, camera2's CONTINUOUS_PICTURE. Kind 27 or any
     * other kind sets the trigger to 2, camera2's CANCEL.
     */
    public final void applyAfTrigger(RequestSettings settings) {
        switch (this.kind) {
            case 24:
                RequestSettings startSettings = (RequestSettings) settings;
                Intrinsics.checkNotNullParameter(startSettings, "parameters");
                CaptureRequest.Key<Integer> startKey = CaptureRequest.CONTROL_AF_TRIGGER;
                Intrinsics.checkNotNullExpressionValue(startKey, "CONTROL_AF_TRIGGER");
                startSettings.set(startKey, 1);
                return;
            case 25:
                RequestSettings secondSettings = (RequestSettings) settings;
                Intrinsics.checkNotNullParameter(secondSettings, "parameters");
                CaptureRequest.Key<Integer> secondKey = CaptureRequest.CONTROL_AF_TRIGGER;
                Intrinsics.checkNotNullExpressionValue(secondKey, "CONTROL_AF_TRIGGER");
                secondSettings.set(secondKey, 1);
                return;
            case 26:
                RequestSettings modeSettings = (RequestSettings) settings;
                Intrinsics.checkNotNullParameter(modeSettings, "params");
                CaptureRequest.Key<Integer> modeKey = CaptureRequest.CONTROL_AF_MODE;
                Intrinsics.checkNotNullExpressionValue(modeKey, "CONTROL_AF_MODE");
                modeSettings.set(modeKey, 4);
                return;
            default:
                RequestSettings cancelSettings = (RequestSettings) settings;
                Intrinsics.checkNotNullParameter(cancelSettings, "parameters");
                CaptureRequest.Key<Integer> cancelKey = CaptureRequest.CONTROL_AF_TRIGGER;
                Intrinsics.checkNotNullExpressionValue(cancelKey, "CONTROL_AF_TRIGGER");
                cancelSettings.set(cancelKey, 2);
                return;
        }
    }

    /**
     * One shared instance per kind from 0 to 29. Since kind is the only state and it is final, any
     * number of callers can reuse these.
     */
    public static final CommandSwitchFunction UNIT_FIELD_READER = new CommandSwitchFunction(0);
    public static final CommandSwitchFunction VIEW_MODEL_INITIALIZER = new CommandSwitchFunction(1);
    /**
     * Kinds 2 and 3 behave the same way: one level of ContextWrapper unwrapping.
     */
    public static final CommandSwitchFunction APP_CONTEXT_UNWRAP = new CommandSwitchFunction(2);
    public static final CommandSwitchFunction BASE_CONTEXT_UNWRAP = new CommandSwitchFunction(3);
    public static final CommandSwitchFunction ANIM_RESET = new CommandSwitchFunction(4);
    /**
     * Kind 5 sets saveState to true on the popUpTo builder.
     */
    public static final CommandSwitchFunction POP_UP_TO_INCLUSIVE = new CommandSwitchFunction(5);
    public static final CommandSwitchFunction DESTINATION_PARENT_GRAPH = new CommandSwitchFunction(6);
    public static final CommandSwitchFunction DESTINATION_PARENT_GRAPH_MATCH = new CommandSwitchFunction(7);
    public static final CommandSwitchFunction DESTINATION_GRAPH = new CommandSwitchFunction(8);
    /**
     * Kind 9 returns a graph's start destination node, or null for a destination that is not a
     * graph.
     */
    public static final CommandSwitchFunction DESTINATION_PARENT = new CommandSwitchFunction(9);
    public static final CommandSwitchFunction VIEW_PARENT = new CommandSwitchFunction(10);
    public static final CommandSwitchFunction NAV_CONTROLLER_LOOKUP = new CommandSwitchFunction(11);
    public static final CommandSwitchFunction NAV_OPTIONS_SINGLE_TOP = new CommandSwitchFunction(12);
    public static final CommandSwitchFunction VIEW_PARENT_SECOND = new CommandSwitchFunction(13);
    public static final CommandSwitchFunction SAVED_STATE_OWNER_LOOKUP = new CommandSwitchFunction(14);
    /**
     * Kind 15 turns a list of discovered devices into a set of their addresses.
     */
    public static final CommandSwitchFunction BACK_STACK_ENTRY_IDS = new CommandSwitchFunction(15);
    public static final CommandSwitchFunction HANDLE_EVENT_SERVICES = new CommandSwitchFunction(16);
    /**
     * Kind 17 sends a CloseRequest for the record's connection.
     */
    public static final CommandSwitchFunction HANDLE_EVENT_CONNECT = new CommandSwitchFunction(17);
    /**
     * Kind 18 sends a ConnectRequest through the default branch of handleGattEvent.
     */
    public static final CommandSwitchFunction HANDLE_EVENT_DISCONNECT = new CommandSwitchFunction(18);
    public static final CommandSwitchFunction IMAGE_CLOSE = new CommandSwitchFunction(19);
    public static final CommandSwitchFunction RAW_FORMAT_REQUEST = new CommandSwitchFunction(20);
    public static final CommandSwitchFunction JPEG_FORMAT_REQUEST = new CommandSwitchFunction(21);
    public static final CommandSwitchFunction YUV_FORMAT_REQUEST = new CommandSwitchFunction(22);
    public static final CommandSwitchFunction PRIVATE_FORMAT_REQUEST = new CommandSwitchFunction(23);
    public static final CommandSwitchFunction AF_TRIGGER_START = new CommandSwitchFunction(24);
    public static final CommandSwitchFunction AF_TRIGGER_START_SECOND = new CommandSwitchFunction(25);
    /**
     * Kind 26 sets the autofocus mode, not the trigger.
     */
    public static final CommandSwitchFunction AF_MODE_AUTO = new CommandSwitchFunction(26);
    public static final CommandSwitchFunction AF_TRIGGER_CANCEL = new CommandSwitchFunction(27);
    public static final CommandSwitchFunction TIMESTAMP_RESULT = new CommandSwitchFunction(28);
    /**
     * Kind 29 is served by invoke's default branch and returns the pair of sequence id and frame
     * number.
     */
    public static final CommandSwitchFunction CAPTURE_RESULT_ID = new CommandSwitchFunction(29);
}

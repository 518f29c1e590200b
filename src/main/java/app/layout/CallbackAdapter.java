/*
 * Serves as one Kotlin function-reference class for many single-argument callbacks. The kind
 * number chosen at construction decides both the reflective owner, name and signature passed to
 * FunctionReferenceImpl and which branch invoke runs against the bound receiver. invoke casts its
 * argument and the receiver to the types that kind expects, then forwards to capture, scheduling,
 * temperature, flash, device-connection, onboarding or gallery code, or returns a layout resource
 * or a new fragment. Several kinds share a helper method that switches on the same kind again, and
 * kind 27 builds adapters of kind 26 for its view holders.
 */
package app.layout;

import android.os.Bundle;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleOwner;

import flow.c3_2;

import com.renrirel.camera.FeatureCamera;
import com.renrirel.capture.R;
import com.renrirel.capture.onboarding.fragments.OnboardingImageFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;
import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.FlashControlFragment;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;
import com.renrirel.capture.ui.fragments.PermissionsFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;
import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription;

import app.capture2.CaptureControllerFactory;
import app.capture2.CaptureSessionController;
import app.capture2.FrameCaptureCallback;
import app.capture2.ImageCaptureOperation;
import app.capture2.FrameDurationSchedulerFactory;
import app.capture2.CaptureBatch;

import app.channelflow.ChannelFilterFlow;

import app.channels.FlashChannelSettings;

import app.collections.ComparableList;
import values.ScaledIndex;

import app.actions.ActionItem;
import app.actions.BluetoothSetupViewModel;
import app.connect.ConnectDeviceItem;
import app.connect.DeviceItem;
import app.actions.IdentifiedAction;

import ui.control.FlowControlItem;
import ui.control.SettingWidgetItem;
import ui.control.NoLightAction;
import ui.control.ControlItem;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.FlashGroup;
import app.coroutine2.GroupSelection;

import app.devicegroups.AutoTemperatureController;
import app.devicegroups.ChannelStore;
import app.devicegroups.CombinedTemperatureController;
import app.devicegroups.TemperatureRange;

import app.devicemanagement.ConnectTask;
import app.devicemanagement.DeviceAdded;
import app.devicemanagement.DeviceDiscovery;
import app.devicemanagement.DeviceRepositories;

import devices.DeviceModel;

import app.energy2.FlashChannel;

import app.flow2.ImagePagerItem;
import app.flow2.PagerItem;
import app.flow2.PermissionsItem;
import app.flow2.OutroItem;

import app.gallery.GalleryArgs;
import app.gallery.GalleryItemViewHolder;
import app.gallery.ImageFragmentArgs;

import app.gallery2.GalleryItem;

import app.loader.EffectController;
import app.loader.ExposureController;
import app.loader.ExposureProfile;

import app.logging.LogLevel;
import app.logging.FeatureLogger;

import app.capture.controls2.CaptureStateId;
import app.maincapture.FlashGroupItem;
import app.maincapture.FlashListItem;
import app.maincapture.FreestandingActionItem;
import app.maincapture.InlinedActionItem;
import app.maincapture.SingleDeviceItem;

import mapping.Identifiable;

import app.onboarding.video.OnboardingImageFragmentArgs;
import app.onboarding.video.OnboardingVideoFragmentArgs;

import app.camera2.CameraOperations;
import app.camera2.DispatchFunction;

import camera.ImageConfiguration;

import j1.u_2;

import temperature.Kelvin;

import app.calibration3.m0_2;

import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import scopes.CoroutineScopes;

public final class CallbackAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * Fixed per instance. In the metadata methods the default branch describes the focus callback
     * that invoke runs for kind 0, while in invoke the default branch runs the image-fragment
     * callback described for kind 28.
     */
    public final int kind;

    /** The bound receiver of this reference, as the cases below read it. */
    public final Object u;

    /**
     * Arity 1 and flags 0 go to FunctionReferenceImpl. Owner, name and signature are computed from
     * kind inside the super call, before any field is set, which is why those helpers are static.
     * Kotlin function references compare by owner, name, signature and bound receiver, so kinds
     * with identical metadata, such as 2 to 5, bound to the same receiver compare equal.
     */
    public CallbackAdapter(Object receiver, int kind) {
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0);
        this.kind = kind;
        this.u = receiver;
    }

    /**
     * Supplies reflective metadata only: kinds 2 to 5 share one owner and 6 to 10 another, and
     * kind 0 or any number above 28 falls to the focus-node default.
     */
    private static Class<?> ownerOf(int kind) {
        switch (kind) {
            case 1:
                return FrameCaptureCallback.class;
            case 2:
                return CaptureSessionController.class;
            case 3:
                return CaptureSessionController.class;
            case 4:
                return CaptureSessionController.class;
            case 5:
                return CaptureSessionController.class;
            case 6:
                return FrameDurationSchedulerFactory.class;
            case 7:
                return FrameDurationSchedulerFactory.class;
            case 8:
                return FrameDurationSchedulerFactory.class;
            case 9:
                return FrameDurationSchedulerFactory.class;
            case 10:
                return FrameDurationSchedulerFactory.class;
            case 11:
                return CaptureControllerFactory.class;
            case 12:
                return TemperatureRange.class;
            case 13:
                return ComparableList.class;
            case 14:
                return ComparableList.class;
            case 15:
                return FlashChannelSettings.class;
            case 16:
                return AppSettingsFragment.class;
            case 17:
                return CaptureControlsFragment.class;
            case 18:
                return BluetoothSetupViewModel.class;
            case 19:
                return FlashControlFragment.class;
            case 20:
                return OnboardingPagerFragment.class;
            case 21:
                return CaptureFlashController.class;
            case 22:
                return TemperatureRange.class;
            case 23:
                return EffectController.class;
            case 24:
                return CombinedTemperatureController.class;
            case 25:
                return ExposureController.class;
            case 26:
                return GalleryFragment.class;
            case 27:
                return GalleryFragment.class;
            case 28:
                return ImagePagerFragment.class;
            default:
                return FocusEventModifierNode.class;
        }
    }

    /**
     * Several kinds share a name, so the name alone does not identify a kind. The signatures below
     * separate the three getViewType kinds, but kinds with the same name and signature stay
     * indistinguishable by metadata.
     */
    private static String nameOf(int kind) {
        switch (kind) {
            case 1:
                return "onImageCaptureFailed";
            case 2:
                return "removeRequest";
            case 3:
                return "removeRequest";
            case 4:
                return "removeRequest";
            case 5:
                return "removeRequest";
            case 6:
                return "create";
            case 7:
                return "create";
            case 8:
                return "create";
            case 9:
                return "create";
            case 10:
                return "create";
            case 11:
                return "create";
            case 12:
                return "closest";
            case 13:
                return "closest";
            case 14:
                return "closest";
            case 15:
                return "isFlashChannelEnabled";
            case 16:
                return "getViewType";
            case 17:
                return "getViewType";
            case 18:
                return "connect";
            case 19:
                return "getViewType";
            case 20:
                return "createFragment";
            case 21:
                return "setActiveGroup";
            case 22:
                return "setValue";
            case 23:
                return "setEffect";
            case 24:
                return "setValue";
            case 25:
                return "setEffect";
            case 26:
                return "onItemFullyLoaded";
            case 27:
                return "createViewHolder";
            case 28:
                return "createImageFragment";
            default:
                return "onFocusEvent";
        }
    }

    private static String signatureOf(int kind) {
        switch (kind) {
            case 1:
                return "onImageCaptureFailed(Lcom/renrirel/camera/api/ImageConfiguration;)V";
            case 2:
                return "removeRequest(Lcom/renrirel/camera/scheduler/PreviewOperation;)V";
            case 3:
                return "removeRequest(Lcom/renrirel/camera/scheduler/PreviewOperation;)V";
            case 4:
                return "removeRequest(Lcom/renrirel/camera/scheduler/PreviewOperation;)V";
            case 5:
                return "removeRequest(Lcom/renrirel/camera/scheduler/PreviewOperation;)V";
            case 6:
                return "create(Lcom/renrirel/camera/api/session/CaptureSession;)Lcom/renrirel/camera/scheduler/FrameDurationFrameScheduler;";
            case 7:
                return "create(Lcom/renrirel/camera/api/session/CaptureSession;)Lcom/renrirel/camera/scheduler/FrameDurationFrameScheduler;";
            case 8:
                return "create(Lcom/renrirel/camera/api/session/CaptureSession;)Lcom/renrirel/camera/scheduler/FrameDurationFrameScheduler;";
            case 9:
                return "create(Lcom/renrirel/camera/api/session/CaptureSession;)Lcom/renrirel/camera/scheduler/FrameDurationFrameScheduler;";
            case 10:
                return "create(Lcom/renrirel/camera/api/session/CaptureSession;)Lcom/renrirel/camera/scheduler/FrameDurationFrameScheduler;";
            case 11:
                return "create(Lcom/renrirel/camera/api/session/CaptureSession;)Lcom/renrirel/camera/scheduler/PreviewFrameScheduler;";
            case 12:
                return "closest(Ljava/lang/Comparable;)Ljava/lang/Comparable;";
            case 13:
                return "closest(Ljava/lang/Comparable;)Ljava/lang/Comparable;";
            case 14:
                return "closest(Ljava/lang/Comparable;)Ljava/lang/Comparable;";
            case 15:
                return "isFlashChannelEnabled(Lcom/renrirel/capture/model/flash/FlashChannel;)Lkotlinx/coroutines/flow/Flow;";
            case 16:
                return "getViewType(Lcom/renrirel/capture/viewmodel/AppSettingsViewModel$Setting;)I";
            case 17:
                return "getViewType(Lcom/renrirel/capture/viewmodel/maincapture/ClickableSetting;)I";
            case 18:
                return "connect(Lcom/renrirel/capture/viewmodel/ConnectDeviceItem$DeviceItem;)V";
            case 19:
                return "getViewType(Lcom/renrirel/capture/viewmodel/maincapture/FlashListItem;)I";
            case 20:
                return "createFragment(Lcom/renrirel/capture/onboarding/viewmodel/PagerItem;)Landroidx/fragment/app/Fragment;";
            case 21:
                return "setActiveGroup(Lcom/renrirel/capture/capturesettings/FlashGroup;)V";
            case 22:
                return "setValue(Ljava/lang/Object;)V";
            case 23:
                return "setEffect(I)V";
            case 24:
                return "setValue(Ljava/lang/Object;)V";
            case 25:
                return "setEffect(I)V";
            case 26:
                return "onItemFullyLoaded(Lcom/renrirel/imagegallery/viewmodels/GalleryItem;)V";
            case 27:
                return "createViewHolder(Landroid/view/View;)Lcom/renrirel/imagegallery/ui/fragments/GalleryItemViewHolder;";
            case 28:
                return "createImageFragment(Lcom/renrirel/imagegallery/viewmodels/GalleryItem;)Landroidx/fragment/app/Fragment;";
            default:
                return "onFocusEvent(Landroidx/compose/ui/focus/FocusState;)V";
        }
    }

    @Override // kh.c_2
    public final Object invoke(Object obj) {
        // Each case casts the argument to the type that kind expects, so an argument of another
        // type fails with ClassCastException before any work is done.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((FocusState) obj, "p0");
                ((FocusEventModifierNode) this.u).onFocusEvent((FocusState) obj);
                return Unit.INSTANCE;
            case 1:
                {
                    ImageConfiguration configuration = (ImageConfiguration) obj;
                    Intrinsics.checkNotNullParameter(configuration, "p0");
                    FrameCaptureCallback callback = (FrameCaptureCallback) this.u;
                    // Logs a warning naming the failed configuration and then still calls
                    // onCaptureFinished, so the failure path also ends with that call.
                    FeatureLogger.log(FeatureCamera.instance, LogLevel.Warning,
                            "Image capture request failed for configuration: " + configuration, null, 8);
                    callback.onCaptureFinished();
                    return Unit.INSTANCE;
                }
            case 2:
                // Kinds 2 to 5 behave alike: removeRequest2 switches on kind again, but every
                // branch removes the batch from the bound CaptureSessionController.
                removeRequest2((CaptureBatch) obj);
                return Unit.INSTANCE;
            case 3:
                removeRequest2((CaptureBatch) obj);
                return Unit.INSTANCE;
            case 4:
                removeRequest2((CaptureBatch) obj);
                return Unit.INSTANCE;
            case 5:
                removeRequest2((CaptureBatch) obj);
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 to 10 all build their result from the bound
                // FrameDurationSchedulerFactory through createScheduler.
                return createScheduler((CameraOperations) obj);
            case 7:
                return createScheduler((CameraOperations) obj);
            case 8:
                return createScheduler((CameraOperations) obj);
            case 9:
                return createScheduler((CameraOperations) obj);
            case 10:
                return createScheduler((CameraOperations) obj);
            case 11:
                {
                    CameraOperations session = (CameraOperations) obj;
                    Intrinsics.checkNotNullParameter(session, "p0");
                    // Kind 11 follows the same pattern as 6 to 10, but the receiver is a
                    // CaptureControllerFactory.
                    return ((CaptureControllerFactory) this.u).create(session);
                }
            case 12:
                {
                    ScaledIndex value = (ScaledIndex) obj;
                    Intrinsics.checkNotNullParameter(value, "p0");
                    // Although the metadata names closest, this branch calls minOf on the bound
                    // TemperatureRange and casts the result back to ScaledIndex.
                    return (ScaledIndex) ((TemperatureRange) this.u).minOf(value);
                }
            case 13:
                // Kinds 13 and 14 both go through transform, which calls minOf on a bound
                // ComparableList.
                return transform((Kelvin) obj);
            case 14:
                return transform((Kelvin) obj);
            case 15:
                {
                    FlashChannel channel = (FlashChannel) obj;
                    Intrinsics.checkNotNullParameter(channel, "p0");
                    ChannelStore store = ((FlashChannelSettings) this.u).channelStore;
                    String channelId = channel.id;
                    SharedFlow states = store.states;
                    // On every call a new flow is built from the store's shared states and the
                    // channel id, then wrapped again before it is returned, so callers do not
                    // share one flow instance.
                    Flow flow = m0_2.d0(new ChannelFilterFlow(states, channelId, 3));
                    return new c3_2(flow, 23);
                }
            case 16:
                {
                    IdentifiedAction setting = (IdentifiedAction) obj;
                    Intrinsics.checkNotNullParameter(setting, "p0");
                    // Only ActionItem is handled; any other IdentifiedAction throws
                    // NoWhenBranchMatchedException instead of returning a layout.
                    if (!(setting instanceof ActionItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return R.layout.app_setting_action;
                }
            case 17:
                {
                    CaptureStateId clickable = (CaptureStateId) obj;
                    Intrinsics.checkNotNullParameter(clickable, "p0");
                    ControlItem control = clickable.settings;
                    int layout;
                    // The layout is chosen by the type of the nested settings control. The first
                    // matching instanceof wins, and an unknown control type throws
                    // NoWhenBranchMatchedException.
                    if (control instanceof NoLightAction) {
                        layout = R.layout.setting_inlined_action;
                    } else if (control instanceof SettingWidgetItem) {
                        layout = R.layout.setting_control_icon;
                    } else {
                        if (!(control instanceof FlowControlItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        layout = R.layout.setting_control_button;
                    }
                    return layout;
                }
            case 18:
                {
                    Identifiable item = (ConnectDeviceItem) obj;
                    Intrinsics.checkNotNullParameter(item, "p0");
                    BluetoothSetupViewModel viewModel = (BluetoothSetupViewModel) this.u;
                    // Items that are not a DeviceItem are ignored, and the call still returns
                    // Unit.
                    if (item instanceof DeviceItem) {
                        // The item id doubles as the device address and is recorded in
                        // knownDevices before any connection work starts.
                        viewModel.knownDevices.add(item.getId());
                        DeviceDiscovery connector = viewModel.bleDeviceManager;
                        String address = item.getId();
                        DeviceItem deviceItem = (DeviceItem) item;
                        String name = deviceItem.name;
                        DeviceModel model = deviceItem.model;
                        Intrinsics.checkNotNullParameter(address, "address");
                        Intrinsics.checkNotNullParameter(name, "name");
                        Intrinsics.checkNotNullParameter(model, "model");
                        DeviceRepositories repositories = connector.manager;
                        // The model is turned into a numeric code through the model provider. The
                        // description is built from the address and that code only; the name is
                        // stored separately at the end.
                        int modelCode = repositories.modelProvider.modelToId(model);
                        RenrirelBleDeviceDescription description = new RenrirelBleDeviceDescription(address, modelCode);
                        MutableSharedFlow events = repositories.events;
                        String descriptionId = description.getId();
                        // tryEmit does not suspend, and its boolean result is ignored, so a
                        // DeviceAdded event that the flow cannot take right away is lost without
                        // notice.
                        events.tryEmit(new DeviceAdded(descriptionId));
                        DeviceDiscovery discovery = connector;
                        // A ConnectTask for the description is handed to CoroutineScopes.launch
                        // with the discovery scope. This happens after the DeviceAdded event and
                        // before the name is stored.
                        CoroutineScopes.launch(discovery.scope, null, 0, new ConnectTask(discovery, description, null), 3);
                        repositories.nameManager.setName(description.getId(), name);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    FlashListItem item = (FlashListItem) obj;
                    Intrinsics.checkNotNullParameter(item, "p0");
                    int layout;
                    // Each of the four list item types maps to its own layout, and any other
                    // FlashListItem throws NoWhenBranchMatchedException.
                    if (item instanceof FlashGroupItem) {
                        layout = R.layout.flash_group;
                    } else if (item instanceof SingleDeviceItem) {
                        layout = R.layout.flash_single_device;
                    } else if (item instanceof FreestandingActionItem) {
                        layout = R.layout.flash_freestanding_action;
                    } else {
                        if (!(item instanceof InlinedActionItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        layout = R.layout.flash_inlined_action;
                    }
                    return layout;
                }
            case 20:
                {
                    Identifiable item = (PagerItem) obj;
                    Intrinsics.checkNotNullParameter(item, "p0");
                    androidx.fragment.app.Fragment fragment;
                    // Image and outro items pass their id under the key itemId. The permissions
                    // page gets no id, only onboardingFlow set to true, and any other PagerItem
                    // throws NoWhenBranchMatchedException.
                    if (item instanceof ImagePagerItem) {
                        fragment = new OnboardingImageFragment();
                        String itemId = item.getId();
                        OnboardingImageFragmentArgs args = new OnboardingImageFragmentArgs(itemId);
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", args.itemId);
                        fragment.setArguments(bundle);
                    } else if (item instanceof OutroItem) {
                        fragment = new OnboardingVideoFragment();
                        String itemId = item.getId();
                        OnboardingVideoFragmentArgs args = new OnboardingVideoFragmentArgs(itemId);
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", args.itemId);
                        fragment.setArguments(bundle);
                    } else {
                        if (!(item instanceof PermissionsItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        fragment = new PermissionsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("onboardingFlow", true);
                        fragment.setArguments(bundle);
                    }
                    return fragment;
                }
            case 21:
                {
                    Identifiable group = (FlashGroup) obj;
                    Intrinsics.checkNotNullParameter(group, "p0");
                    CaptureFlashController controller = (CaptureFlashController) this.u;
                    MutableStateFlow activeGroup = controller.activeGroup;
                    String groupId = group.getId();
                    // Only the group's id is stored, wrapped in a new GroupSelection, so the
                    // active state holds no reference to the FlashGroup object itself.
                    activeGroup.setValue(new GroupSelection(groupId));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Kelvin temperature = (Kelvin) obj;
                    Intrinsics.checkNotNullParameter(temperature, "p0");
                    ((AutoTemperatureController) this.u).setValue(temperature);
                    return Unit.INSTANCE;
                }
            case 23:
                // intValue truncates a non-integer Number. Kinds 23 and 25 both go through
                // emitIndex, which differs between them only in how the receiver is cast.
                emitIndex(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 24:
                {
                    ScaledIndex value = (ScaledIndex) obj;
                    Intrinsics.checkNotNullParameter(value, "p0");
                    ((CombinedTemperatureController) this.u).setValue(value);
                    return Unit.INSTANCE;
                }
            case 25:
                emitIndex(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 26:
                {
                    GalleryItem item = (GalleryItem) obj;
                    Intrinsics.checkNotNullParameter(item, "p0");
                    GalleryFragment fragment = (GalleryFragment) this.u;
                    String itemId = item.itemId;
                    String currentImageId = fragment.selectedImageId;
                    // The id to wait for is the current selection, or the imageId of the
                    // GalleryArgs held by confirmationViewModelLazy when nothing is selected yet.
                    // The postponed enter transition starts only when that item finishes loading;
                    // loads of other items do nothing.
                    if (Intrinsics.areEqual(itemId, currentImageId == null ? ((GalleryArgs) fragment.confirmationViewModelLazy.getValue()).imageId : currentImageId)) {
                        fragment.startPostponedEnterTransition();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "p0");
                    androidx.fragment.app.Fragment fragment = (GalleryFragment) this.u;
                    // Each view holder gets a kind 26 adapter bound to the same fragment, so its
                    // load callback reaches the transition check above.
                    CallbackAdapter onItemLoaded = new CallbackAdapter(fragment, 26);
                    DispatchFunction callback = new DispatchFunction(fragment, 7);
                    // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view, so view holders must only be created while the view exists.
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                    return new GalleryItemViewHolder(onItemLoaded, callback, owner, view);
                }
            default:
                {
                    // The default covers kind 28. It builds a new ImageFragment carrying the
                    // item's id under the key imageId and does not read the bound receiver.
                    GalleryItem item = (GalleryItem) obj;
                    Intrinsics.checkNotNullParameter(item, "p0");
                    androidx.fragment.app.Fragment fragment = new ImageFragment();
                    String imageId = item.itemId;
                    ImageFragmentArgs args = new ImageFragmentArgs(imageId);
                    Bundle bundle = new Bundle();
                    bundle.putString("imageId", args.imageId);
                    fragment.setArguments(bundle);
                    return fragment;
                }
        }
    }

    /**
     * Both branches reject null, call minOf on the bound ComparableList and cast the result to
     * Kelvin, so kinds 13 and 14 behave the same.
     */
    public final Kelvin transform(Kelvin temperature) {
        switch (kind) {
            case 13:
                Intrinsics.checkNotNullParameter(temperature, "p0");
                return (Kelvin) ((ComparableList) u).minOf(temperature);
            default:
                Intrinsics.checkNotNullParameter(temperature, "p0");
                return (Kelvin) ((ComparableList) u).minOf(temperature);
        }
    }

    /**
     * Every branch rejects a null session and returns the bound factory's create result. Because
     * the receiver is cast to FrameDurationSchedulerFactory, only kinds 6 to 10 fit it.
     */
    public final ImageCaptureOperation createScheduler(CameraOperations session) {
        switch (kind) {
            case 6:
                Intrinsics.checkNotNullParameter(session, "p0");
                return ((FrameDurationSchedulerFactory) u).create(session);
            case 7:
                Intrinsics.checkNotNullParameter(session, "p0");
                return ((FrameDurationSchedulerFactory) u).create(session);
            case 8:
                Intrinsics.checkNotNullParameter(session, "p0");
                return ((FrameDurationSchedulerFactory) u).create(session);
            case 9:
                Intrinsics.checkNotNullParameter(session, "p0");
                return ((FrameDurationSchedulerFactory) u).create(session);
            default:
                Intrinsics.checkNotNullParameter(session, "p0");
                return ((FrameDurationSchedulerFactory) u).create(session);
        }
    }

    /**
     * Kind 23 casts the receiver to EffectController and any other kind to ExposureController.
     * Both then pass the index and the profile's effects to ki.k_2.n and hand its result to
     * state.k.
     */
    public final void emitIndex(int index) {
        switch (kind) {
            case 23:
                {
                    ExposureProfile profile = (EffectController) this.u;
                    profile.state.k(ki.k_2.n(index, profile.effects));
                    return;
                }
            default:
                {
                    ExposureProfile profile = (ExposureController) this.u;
                    profile.state.k(ki.k_2.n(index, profile.effects));
                    return;
                }
        }
    }

    /**
     * The four branches are identical: null is rejected, then the batch is removed from the bound
     * CaptureSessionController through removeOperation.
     */
    public final void removeRequest2(CaptureBatch request) {
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(request, "p0");
                ((CaptureSessionController) u).removeOperation(request);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(request, "p0");
                ((CaptureSessionController) u).removeOperation(request);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(request, "p0");
                ((CaptureSessionController) u).removeOperation(request);
                return;
            default:
                Intrinsics.checkNotNullParameter(request, "p0");
                ((CaptureSessionController) u).removeOperation(request);
                return;
        }
    }
}

/*
 * Packs several two-argument Kotlin function references into one class. The kind chosen at
 * construction decides the owner, name and JVM signature reported to the Kotlin runtime, and also
 * which branch invoke runs against the bound receiver u. Kinds 0 and 1 put a capture request key
 * and value, 2 receives a captured image, 3 to 5 build view holders for three fragments, 6 updates
 * a flash group's state, and 7 opens the gallery pager for a clicked item. The last branch asks a
 * JSON element marker about an absent element. invoke casts its two untyped arguments and then
 * either delegates to set or createViewHolder or runs the branch inline. Every branch returns Unit
 * except the view-holder kinds, which return the holder, and the last branch, which returns a
 * Boolean.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.transition.Transition;

import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.FlashControlFragment;
import com.renrirel.capture.ui.view.CheckableImageView;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;

import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonElementMarker;

import app.capture.controls.ActionTextViewHolder;
import picker.LifecycleViewHolder;
import app.capture.controls.FlashGroupViewHolder;
import app.capture.controls.FreestandingActionViewHolder;
import app.capture.controls.InlinedActionViewHolder;
import app.capture.controls.ActionViewHolder;
import app.capture.controls.SettingButtonViewHolder;
import app.capture.controls.SettingStateBinder;
import app.capture.controls.SingleDeviceViewHolder;

import app.capture2.CapturedImage;
import app.capture2.FrameCaptureCallback;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.FlashGroup;
import app.coroutine2.GroupStateUpdate;

import app.ui.binding.FlashFreestandingActionBinding;
import app.ui.binding.FlashGroupBinding;
import app.ui.binding.FlashInlinedActionBinding;
import app.ui.binding.FlashSingleDeviceBinding;
import app.capture.controls.BaseSettingBinder;

import app.gallery.GalleryDirections;
import app.gallery.GalleryDirectionsCompanion;
import databinding.GalleryItemBinding;
import app.gallery2.GalleryItem;

import camera.ImageConfiguration;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

// Bound function references, one per kind.
public final class DispatchFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Selects the target in ownerOf, nameOf, signatureOf, set, createViewHolder and invoke; both
     * it and u are fixed at construction.
     */
    public final int kind;

    /** The bound receiver of this reference, as the cases below read it. */
    public final Object u;

    /**
     * Arity 2 and flag 0 are passed with the kind's owner, name and signature, which the Kotlin
     * runtime uses to describe and compare this reference. The receiver is also kept in u so the
     * branches can cast it to their owner type.
     */
    public DispatchFunction(Object receiver, int kind) {
        super(2, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0);
        this.kind = kind;
        this.u = receiver;
    }

    /**
     * Kinds 1 to 8 map to their owner classes, while 0 and any unlisted kind fall to
     * RequestSettings, as the defaults in nameOf and signatureOf also do.
     */
    private static Class ownerOf(int kind) {
        switch (kind) {
            case 1:
                return CaptureRequest.Builder.class;
            case 2:
                return FrameCaptureCallback.class;
            case 3:
                return AppSettingsFragment.class;
            case 4:
                return CaptureControlsFragment.class;
            case 5:
                return FlashControlFragment.class;
            case 6:
                return CaptureFlashController.class;
            case 7:
                return GalleryFragment.class;
            case 8:
                return JsonElementMarker.class;
            default:
                return RequestSettings.class;
        }
    }

    /**
     * Kinds 3, 4 and 5 share the name createViewHolder and differ only by owner and signature; 0,
     * 1 and unlisted kinds all report set.
     */
    private static String nameOf(int kind) {
        switch (kind) {
            case 1:
                return "set";
            case 2:
                return "onImageCaptured";
            case 3:
            case 4:
            case 5:
                return "createViewHolder";
            case 6:
                return "setGroupState";
            case 7:
                return "onItemClick";
            case 8:
                return "readIfAbsent";
            default:
                return "set";
        }
    }

    /**
     * Each string is the JVM descriptor of the target method. Kinds 3 and 4 return the same
     * descriptor, and kind 5 differs only in its return type.
     */
    private static String signatureOf(int kind) {
        switch (kind) {
            case 1:
                return "set(Landroid/hardware/camera2/CaptureRequest$Key;Ljava/lang/Object;)V";
            case 2:
                return "onImageCaptured(Landroid/media/Image;Lcom/renrirel/camera/api/ImageConfiguration;)V";
            case 3:
                return "createViewHolder(Landroid/view/View;I)Lcom/renrirel/extensions/ui/view/ViewHolder;";
            case 4:
                return "createViewHolder(Landroid/view/View;I)Lcom/renrirel/extensions/ui/view/ViewHolder;";
            case 5:
                return "createViewHolder(Landroid/view/View;I)Lcom/renrirel/capture/ui/fragments/FlashViewHolder;";
            case 6:
                return "setGroupState(Lcom/renrirel/capture/capturesettings/FlashGroup$Group;Z)V";
            case 7:
                return "onItemClick(Lcom/renrirel/imagegallery/databinding/GalleryItemBinding;Lcom/renrirel/imagegallery/viewmodels/GalleryItem;)V";
            case 8:
                return "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z";
            default:
                return "set(Landroid/hardware/camera2/CaptureRequest$Key;Ljava/lang/Object;)V";
        }
    }

    /**
     * invoke calls this for kinds 3 and 4. Kind 3 builds holders for the app settings fragment,
     * and every other kind takes the capture controls branch. Each holder is bound to the
     * fragment's view lifecycle owner, so the fragment must have a view when this runs.
     */
    public final LifecycleViewHolder createViewHolder(View view, int viewType) {
        switch (kind) {
            case 3:
                {
                    // The names p0 and p1 in these checks are what the null-check exceptions
                    // report.
                    Intrinsics.checkNotNullParameter(view, "p0");
                    AppSettingsFragment fragment = (AppSettingsFragment) this.u;
                    Objects.requireNonNull(fragment);
                    // Only the app_setting_action layout is supported here; any other view type
                    // ends in an IllegalArgumentException naming that type.
                    if (viewType != R.layout.app_setting_action) {
                        String message = "Unknown type " + viewType;
                        throw new IllegalArgumentException(message);
                    }
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                    return new ActionTextViewHolder(owner, view);
                }
            // Example: kind 4 with viewType R.layout.setting_control_icon yields a
            // SettingStateBinder, while a layout id outside the three cases throws
            // IllegalArgumentException.
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "p0");
                    CaptureControlsFragment fragment = (CaptureControlsFragment) this.u;
                    Objects.requireNonNull(fragment);
                    BaseSettingBinder holder;
                    switch (viewType) {
                        case R.layout.setting_control_button:
                            {
                                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                holder = new SettingButtonViewHolder(owner, view);
                                break;
                            }
                        case R.layout.setting_control_icon:
                            {
                                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                holder = new SettingStateBinder(owner, view);
                                break;
                            }
                        case R.layout.setting_inlined_action:
                            {
                                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                holder = new ActionViewHolder(owner, view);
                                break;
                            }
                        default:
                            {
                                String message = "Unknown view type " + viewType;
                                throw new IllegalArgumentException(message);
                            }
                    }
                    return holder;
                }
        }
    }

    /**
     * invoke calls this for kinds 0 and 1. Kind 0 requires a non-null value and puts it into the
     * receiver's RequestSettings map. Any other kind checks only the key, so a null value passes
     * through to CaptureRequest.Builder.set.
     */
    public final void set(CaptureRequest.Key key, Object value) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(key, "p0");
                Intrinsics.checkNotNullParameter(value, "p1");
                ((RequestSettings) u).set(key, value);
                return;
            default:
                Intrinsics.checkNotNullParameter(key, "p0");
                ((CaptureRequest.Builder) u).set(key, value);
                return;
        }
    }

    /**
     * JsonElementMarker.readIfAbsent of the serialization library, which is private there: it is
     * called through reflection so the marker records the result in its own flag.
     */
    private static boolean readIfAbsent(JsonElementMarker marker, SerialDescriptor descriptor, int index) {
        try {
            java.lang.reflect.Method method = JsonElementMarker.class.getDeclaredMethod("readIfAbsent", SerialDescriptor.class, int.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(marker, descriptor, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean result = false;
        switch (kind) {
            // Kinds 0 and 1 both go through set, which picks the receiver type by kind. The first
            // argument must be a CaptureRequest.Key.
            case 0:
                set((CaptureRequest.Key) first, second);
                return Unit.INSTANCE;
            case 1:
                set((CaptureRequest.Key) first, second);
                return Unit.INSTANCE;
            // Kind 2 hands a captured image to a FrameCaptureCallback. If the capture is
            // cancelled, the image is closed to release it and is not stored. Otherwise the image
            // is kept with its configuration, and emitIfComplete runs after each addition.
            case 2:
                {
                    // The arguments are cast before the null checks, so an argument of the wrong
                    // type fails with ClassCastException first.
                    Image image = (Image) first;
                    ImageConfiguration configuration = (ImageConfiguration) second;
                    Intrinsics.checkNotNullParameter(image, "p0");
                    Intrinsics.checkNotNullParameter(configuration, "p1");
                    FrameCaptureCallback capture = (FrameCaptureCallback) this.u;
                    if (capture.cancelled) {
                        image.close();
                    }
                    if (!capture.cancelled) {
                        capture.capturedImages.add(new CapturedImage(image, configuration));
                        capture.emitIfComplete();
                    }
                    return Unit.INSTANCE;
                }
            // The second argument arrives boxed, so it is unwrapped through Number before the int
            // view type is passed on.
            case 3:
                return createViewHolder((View) first, ((Number) second).intValue());
            case 4:
                return createViewHolder((View) first, ((Number) second).intValue());
            // Kind 5 binds the flash-control layouts by hand. Each case looks up its required
            // child views, wraps them in a binding and a holder tied to the fragment's view
            // lifecycle owner, and otherwise throws a NullPointerException naming the missing
            // child.
            case 5:
                {
                    View view = (View) first;
                    int viewType = ((Number) second).intValue();
                    Intrinsics.checkNotNullParameter(view, "p0");
                    FlashControlFragment fragment = (FlashControlFragment) this.u;
                    Objects.requireNonNull(fragment);
                    // missingId starts at the title view, which is the last lookup in the group
                    // and single-device cases, and is reassigned when an earlier lookup fails.
                    // missingActionId starts at the action icon, which is the first lookup, and
                    // moves to the action title just before that view is looked up.
                    int missingId = R.id.title;
                    int missingActionId = R.id.actionIcon;
                    LifecycleViewHolder holder;
                    switch (viewType) {
                        case R.layout.flash_freestanding_action:
                            {
                                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.actionIcon);
                                if (actionIcon != null) {
                                    missingActionId = R.id.actionTitle;
                                    TextView actionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.actionTitle);
                                    if (actionTitle != null) {
                                        // The root view itself is cast to ConstraintLayout, so a
                                        // layout with another root type fails with
                                        // ClassCastException.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        FlashFreestandingActionBinding binding = new FlashFreestandingActionBinding(layout, actionIcon, actionTitle);
                                        holder = new FreestandingActionViewHolder(owner, binding);
                                        break;
                                    }
                                }
                                String message = "Missing required view with ID: "
                                        .concat(view.getResources().getResourceName(missingActionId));
                                throw new NullPointerException(message);
                            }
                        case R.layout.flash_group:
                            {
                                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                // Example: a flash_group view with an arrow and a light icon but
                                // no title leaves missingId at R.id.title, so the exception names
                                // the title view.
                                ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
                                if (arrow != null) {
                                    CheckableImageView lightIcon = (CheckableImageView) ViewBindings.findChildViewById(view, R.id.light_icon);
                                    if (lightIcon != null) {
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            FlashGroupBinding binding = new FlashGroupBinding(layout, arrow, lightIcon, title);
                                            holder = new FlashGroupViewHolder(owner, binding);
                                            break;
                                        }
                                    } else {
                                        missingId = R.id.light_icon;
                                    }
                                } else {
                                    missingId = R.id.arrow;
                                }
                                String message = "Missing required view with ID: "
                                        .concat(view.getResources().getResourceName(missingId));
                                throw new NullPointerException(message);
                            }
                        case R.layout.flash_inlined_action:
                            {
                                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.actionIcon);
                                // The inlined action needs only its icon, so its message names
                                // R.id.actionIcon directly.
                                if (actionIcon == null) {
                                    String message = "Missing required view with ID: "
                                            .concat(view.getResources().getResourceName(R.id.actionIcon));
                                    throw new NullPointerException(message);
                                }
                                ConstraintLayout layout = (ConstraintLayout) view;
                                FlashInlinedActionBinding binding = new FlashInlinedActionBinding(layout, actionIcon);
                                holder = new InlinedActionViewHolder(owner, binding);
                                break;
                            }
                        case R.layout.flash_single_device:
                            {
                                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                CheckableImageView lightIcon = (CheckableImageView) ViewBindings.findChildViewById(view, R.id.light_icon);
                                if (lightIcon != null) {
                                    // Here the title is a CheckedTextView, unlike the TextView
                                    // used in the group layout.
                                    CheckedTextView title = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (title != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        FlashSingleDeviceBinding binding = new FlashSingleDeviceBinding(layout, lightIcon, title);
                                        holder = new SingleDeviceViewHolder(owner, binding);
                                        break;
                                    }
                                } else {
                                    missingId = R.id.light_icon;
                                }
                                String message = "Missing required view with ID: "
                                        .concat(view.getResources().getResourceName(missingId));
                                throw new NullPointerException(message);
                            }
                        // Any layout id other than the four flash layouts is rejected with an
                        // IllegalArgumentException.
                        default:
                            {
                                String message = "Unknown view type " + viewType;
                                throw new IllegalArgumentException(message);
                            }
                    }
                    return holder;
                }
            // Kind 6 publishes an update for the group to the controller's groupStates holder:
            // enabled true sends 1 and false sends 0.
            case 6:
                {
                    FlashGroup group = (FlashGroup) first;
                    boolean enabled = (Boolean) second;
                    Intrinsics.checkNotNullParameter(group, "p0");
                    CaptureFlashController controller = (CaptureFlashController) this.u;
                    Objects.requireNonNull(controller);
                    controller.groupStates.setValue(enabled ? new GroupStateUpdate(group, 1) : new GroupStateUpdate(group, 0));
                    return Unit.INSTANCE;
                }
            // Kind 7 opens the pager for a clicked gallery item, with that item's image as a
            // shared element.
            case 7:
                {
                    GalleryItemBinding itemBinding = (GalleryItemBinding) first;
                    GalleryItem item = (GalleryItem) second;
                    Intrinsics.checkNotNullParameter(itemBinding, "p0");
                    Intrinsics.checkNotNullParameter(item, "p1");
                    GalleryFragment fragment = (GalleryFragment) this.u;
                    // Both shared-element callbacks are cleared before navigating, so none set
                    // earlier applies to this transition.
                    fragment.setEnterSharedElementCallback(null);
                    fragment.setExitSharedElementCallback(null);
                    // getExitTransition returns Object, and only an androidx Transition can
                    // exclude the clicked image; other or absent transitions are left as they are.
                    // Excluding the image lets it move only as the shared element, not with the
                    // rest of the exit animation.
                    Object transitionValue = fragment.getExitTransition();
                    Transition transition;
                    if (transitionValue instanceof Transition) {
                        transition = (Transition) transitionValue;
                    } else {
                        transition = null;
                    }
                    if (transition != null) {
                        transition.excludeTarget(itemBinding.image, true);
                    }
                    // The single pair maps the clicked image view to the item id, which serves as
                    // its shared-element transition name.
                    Pair[] sharedElements = new Pair[1];
                    ImageView image = itemBinding.image;
                    String itemId = item.itemId;
                    sharedElements[0] = new Pair(image, itemId);
                    FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
                    NavController navController = FragmentKt.findNavController(fragment);
                    GalleryDirectionsCompanion directions = GalleryDirections.Companion;
                    String imageId = item.itemId;
                    Objects.requireNonNull(directions);
                    Intrinsics.checkNotNullParameter(imageId, "imageId");
                    // The bundle passes the arguments by name: the pager opens on imageId with
                    // showAllImagesButton set to false.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showAllImagesButton", false);
                    bundle.putString("imageId", imageId);
                    // Null NavOptions leaves the action's own navigation options in effect.
                    navController.navigate(R.id.gallery_to_pager, bundle, null, extras);
                    return Unit.INSTANCE;
                }
            // The last branch, reached for kind 8 and any kind not listed above, treats u as a
            // JsonElementMarker and the arguments as a descriptor and an element index. Its
            // Boolean result is whatever the marker's own readIfAbsent returns.
            default:
                {
                    SerialDescriptor descriptor = (SerialDescriptor) first;
                    int index = ((Number) second).intValue();
                    Intrinsics.checkNotNullParameter(descriptor, "p0");
                    JsonElementMarker marker = (JsonElementMarker) this.u;
                    Objects.requireNonNull(marker);
                    if (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable()) {
                        result = true;
                    }
                    result = readIfAbsent(marker, descriptor, index);
                    return result;
                }
        }
    }
}

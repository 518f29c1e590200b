/*
 * Inflates the capture-controls layout and builds a CameraContainerBinding from it, or throws a
 * NullPointerException naming the first required view it cannot find. It is exposed as one shared
 * three-argument function (inflater, parent, attach flag), so callers can pass it wherever a
 * binding factory is expected. Lookups run in a fixed order: the connect-new-device panel with its
 * icon, subtitle and title, then the setting list with its background, RecyclerView and slider
 * container. Each nested binding is built only once all of its children exist.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrirel.capture.R;

import app.ui.binding.CameraContainerBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.ButtonPanelBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureControlsBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final CaptureControlsBindingInflater INSTANCE = new CaptureControlsBindingInflater();

    public CaptureControlsBindingInflater() {
        // This describes the referenced function for Kotlin reflection: arity 3 and the signature
        // of the inflate method it stands for. It has no effect on what invoke does.
        super(3, CameraContainerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentCaptureControlsBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is always inflated with attach false, so the root view itself is returned. It
        // is added to parent by hand below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_capture_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // missingId, missingChildId and missingSettingId each hold the ID of the next view to be
        // looked up and are updated before each lookup, so whichever lookup fails leaves its own
        // ID behind for the error message.
        int missingId = R.id.connect_new_device;
        View connectNewDevice = ViewBindings.findChildViewById(root, R.id.connect_new_device);
        // Breaking out of this block reports missingId as absent from the root view.
        lookup: {
            if (connectNewDevice != null) {
                int missingChildId = R.id.actionIcon;
                ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(connectNewDevice, R.id.actionIcon);
                if (actionIcon != null) {
                    missingChildId = R.id.actionSubtitle;
                    TextView actionSubtitle = (TextView) ViewBindings.findChildViewById(connectNewDevice, R.id.actionSubtitle);
                    if (actionSubtitle != null) {
                        missingChildId = R.id.actionTitle;
                        TextView actionTitle = (TextView) ViewBindings.findChildViewById(connectNewDevice, R.id.actionTitle);
                        if (actionTitle != null) {
                            // The panel root is cast to ConstraintLayout; a different view type
                            // under that ID fails here with ClassCastException instead of the
                            // missing-view error.
                            MultiStateBinding connectNewDeviceBinding = new MultiStateBinding((ConstraintLayout) connectNewDevice, actionIcon, actionSubtitle, actionTitle, 0);
                            View settingList = ViewBindings.findChildViewById(root, R.id.setting_list);
                            if (settingList != null) {
                                int missingSettingId = R.id.recycler_background;
                                View recyclerBackground = ViewBindings.findChildViewById(settingList, R.id.recycler_background);
                                if (recyclerBackground != null) {
                                    missingSettingId = R.id.settings;
                                    RecyclerView settings = (RecyclerView) ViewBindings.findChildViewById(settingList, R.id.settings);
                                    if (settings != null) {
                                        // The same settingList view goes into ButtonPanelBinding
                                        // twice, once as its root and once as a named child.
                                        ConstraintLayout settingListLayout = (ConstraintLayout) settingList;
                                        missingSettingId = R.id.slider_container;
                                        FrameLayout sliderContainer = (FrameLayout) ViewBindings.findChildViewById(settingList, R.id.slider_container);
                                        if (sliderContainer != null) {
                                            ButtonPanelBinding settingListBinding = new ButtonPanelBinding(settingListLayout, recyclerBackground, settings, settingListLayout, sliderContainer);
                                            return new CameraContainerBinding((FrameLayout) root, connectNewDeviceBinding, settingListBinding);
                                        }
                                    }
                                }
                                // The name is resolved through the view whose child was missing;
                                // for example, an absent slider_container is reported as
                                // R.id.slider_container through settingList.
                                String resourceName = settingList.getResources().getResourceName(missingSettingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            // This is reached only when the panel and all three of its children
                            // were found but setting_list was not, so the outer error reports
                            // setting_list.
                            missingId = R.id.setting_list;
                            break lookup;
                        }
                    }
                }
                String resourceName = connectNewDevice.getResources().getResourceName(missingChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // This is reached with missingId still set to connect_new_device when that panel itself is
        // absent, or with setting_list after the break above.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

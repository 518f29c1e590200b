/*
 * Builds a FragmentIncompatibleDeviceBinding from a LayoutInflater, a parent ViewGroup and an
 * attach flag, exposed as a three-argument function so one shared INSTANCE can be passed to the
 * fragment's base class. invoke inflates the layout, attaches it to the parent only when asked,
 * then looks up six required child views in a fixed order. The binding is returned only if every
 * lookup succeeds; otherwise it throws naming the first missing view.
 */
package com.renrirel.capture.calibration.ui;

import com.renrirel.capture.R;
import com.renrirel.capture.databinding.FragmentIncompatibleDeviceBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IncompatibleDeviceFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final IncompatibleDeviceFragmentBindingInflater INSTANCE;

    public IncompatibleDeviceFragmentBindingInflater() {
        // Arity 3, the binding class and the JVM signature describe a reference to the binding's
        // static inflate(LayoutInflater, ViewGroup, boolean) method.
        super(3, FragmentIncompatibleDeviceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentIncompatibleDeviceBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        // Inflating with attach false still applies the parent's layout params; attaching is done
        // separately below.
        View root = layoutInflater.inflate(R.layout.fragment_incompatible_device, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // id always holds the view currently being looked up, so on failure the exception names
        // it; e.g. if background and btn_contact are found but content_top is not, id is
        // content_top.
        int id = R.id.background;
        ImageView background = (ImageView) root.findViewById(R.id.background);
        if (background != null) {
            id = R.id.btn_contact;
            Button button = (Button) root.findViewById(R.id.btn_contact);
            if (button != null) {
                id = R.id.content_top;
                View contentTop = root.findViewById(R.id.content_top);
                if (contentTop != null) {
                    id = R.id.logo;
                    ImageView logo = (ImageView) root.findViewById(R.id.logo);
                    if (logo != null) {
                        id = R.id.scrim;
                        View scrim = root.findViewById(R.id.scrim);
                        if (scrim != null) {
                            id = R.id.subtitle;
                            TextView textView = (TextView) root.findViewById(R.id.subtitle);
                            if (textView != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new FragmentIncompatibleDeviceBinding((ConstraintLayout) root, background, button, contentTop, logo, scrim, textView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the missing view
        // easy to find in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    static {
        // A single stateless instance is created when the class loads and shared by every fragment
        // instance.
        IncompatibleDeviceFragmentBindingInflater incompatibleDeviceFragmentBindingInflater = new IncompatibleDeviceFragmentBindingInflater();
        INSTANCE = incompatibleDeviceFragmentBindingInflater;
    }
}

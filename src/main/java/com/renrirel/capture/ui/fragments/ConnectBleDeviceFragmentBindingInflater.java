/*
 * Builds a FragmentConnectDeviceBinding from a LayoutInflater, a parent ViewGroup and an attach
 * flag, shaped as a three-argument function so a shared INSTANCE can go to the fragment's base
 * class. invoke inflates the layout, attaches it only on request, and looks up four required child
 * views in order. A binding is returned only when all are present; otherwise it throws with the
 * name of the first missing one.
 */
package com.renrirel.capture.ui.fragments;

import com.renrirel.capture.R;
import com.renrirel.capture.databinding.FragmentConnectDeviceBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrirel.capture.ui.view.ScrimSystemBarsFrameLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConnectBleDeviceFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Created eagerly when the class loads and shared by every ConnectBleDeviceFragment.
     */
    public static final ConnectBleDeviceFragmentBindingInflater INSTANCE = new ConnectBleDeviceFragmentBindingInflater();

    public ConnectBleDeviceFragmentBindingInflater() {
        super(3, FragmentConnectDeviceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentConnectDeviceBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        // Attach is always false here so the parent's layout params apply; a true flag then needs
        // a non-null viewGroup for addView.
        View root = layoutInflater.inflate(R.layout.fragment_connect_device, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // id tracks the view being looked up; e.g. if connectTrouble and container exist but
        // deviceList does not, the error names deviceList.
        int id = R.id.connectTrouble;
        TextView textView = (TextView) root.findViewById(R.id.connectTrouble);
        if (textView != null) {
            id = R.id.container;
            ConstraintLayout constraintLayout = (ConstraintLayout) root.findViewById(R.id.container);
            if (constraintLayout != null) {
                id = R.id.deviceList;
                RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.deviceList);
                if (recyclerView != null) {
                    id = R.id.title;
                    TextView textView2 = (TextView) root.findViewById(R.id.title);
                    if (textView2 != null) {
                        // The root view must be a ScrimSystemBarsFrameLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentConnectDeviceBinding((ScrimSystemBarsFrameLayout) root, textView, constraintLayout, recyclerView, textView2);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Keeps direct references to the views of the connect-device layout, found once when it is
 * inflated, so the screen reads fields instead of looking views up. All fields are final and set
 * only by the constructor, so one binding stays tied to one inflated tree.
 */
package com.renrirel.capture.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrirel.capture.ui.view.ScrimSystemBarsFrameLayout;

/**
 * View binding of fragment_connect_device: the screen that lists flashes to connect.
 */
public final class FragmentConnectDeviceBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ScrimSystemBarsFrameLayout rootView;

    /**
     * The text to tap when a flash does not show up.
     */
    public final TextView connectTrouble;

    /**
     * The layout that holds the title, the list and the trouble text.
     */
    public final ConstraintLayout container;

    /**
     * The list of flashes found.
     */
    public final RecyclerView deviceList;

    /**
     * The screen's title.
     */
    public final TextView title;

    /**
     * Arguments come in field order; all must belong to the same inflated tree, with rootView at
     * its top.
     */
    public FragmentConnectDeviceBinding(
            ScrimSystemBarsFrameLayout rootView,
            TextView connectTrouble,
            ConstraintLayout container,
            RecyclerView deviceList,
            TextView title
    ) {
        this.rootView = rootView;
        this.connectTrouble = connectTrouble;
        this.container = container;
        this.deviceList = deviceList;
        this.title = title;
    }

    /**
     * Returns the root, the view to attach to the parent.
     */
    @Override
    public final View getRoot() {
        // Returned as a plain View, which ViewBinding requires.
        return this.rootView;
    }

}

/*
 * Shows a list of devices fed by the view model's devices LiveData and carries out one-shot UI
 * events the view model emits: requesting fine location permission, navigating up, or starting
 * intents. onCreate subscribes to those events for the fragment's lifetime, while onViewBound
 * builds the list adapter tied to the view's lifetime. A RequestLocationPermission event leads to
 * a request with code 1, and onRequestPermissionsResult either refreshes the view model's
 * permission state on grant or, after a denial the system won't ask about again, opens this app's
 * settings page. The view model is created lazily through viewModelFactory, and executors must be
 * set before the view is bound.
 */
package com.renrirel.capture.ui.fragments;

import com.renrirel.capture.R;
import com.renrirel.capture.connection.ConnectBleDeviceViewModel;
import com.renrirel.capture.connection.DeviceConnectionEvent;
import com.renrirel.capture.connection.NavigateUp;
import com.renrirel.capture.connection.RequestLocationPermission;
import com.renrirel.capture.connection.StartExternalIntent;
import com.renrirel.capture.connection.StartIntent;
import com.renrirel.capture.core.LiveDataExtensions;
import com.renrirel.capture.databinding.FragmentConnectDeviceBinding;
import com.renrirel.capture.ui.connect.ConnectBleDeviceViewModelProducer;
import com.renrirel.capture.ui.connect.ConnectTroubleClickListener;
import com.renrirel.capture.ui.connect.DeviceListActionCallback;
import com.renrirel.capture.ui.connect.DeviceListItemCallback;
import com.renrirel.extensions.core.concurrent.AppExecutors;
import factories.ViewModelFactory;
import com.renrirel.extensions.eventbus.UiEventObserver;
import com.renrirel.extensions.fragment.FragmentExtensions;
import com.renrirel.extensions.fragment.list.DataBoundListAdapter;
import collections.CollectionUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.fragment.FragmentKt;

public final class ConnectBleDeviceFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * The producer's lambda reads viewModelFactory on first access, so injection must happen
     * before getViewModel is first called.
     */
    public final Lazy viewModel = CollectionUtils.lazy(new ConnectBleDeviceViewModelProducer(this, () -> this.viewModelFactory));
    public ViewModelFactory<ConnectBleDeviceViewModel> viewModelFactory;
    /**
     * Passed to the list adapter in onViewBound; it must be assigned before the view is bound.
     */
    public AppExecutors executors;

    public ConnectBleDeviceFragment() {
        super(R.layout.fragment_connect_device, ConnectBleDeviceFragmentBindingInflater.INSTANCE);
    }

    @Override
    public void onViewBound(ViewBinding binding) {
        RecyclerView recyclerView = ((FragmentConnectDeviceBinding) binding).deviceList;
        AppExecutors executors = this.executors;
        // The item callback and the action callback both get this fragment.
        DataBoundListAdapter adapter = new DataBoundListAdapter<>(executors, new DeviceListItemCallback(this), new DeviceListActionCallback(this));
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops list updates when the view is destroyed,
        // even if the fragment itself lives on.
        FragmentExtensions.submitListFrom(adapter, owner, getViewModel().devices);
        recyclerView.setAdapter(adapter);
        ((FragmentConnectDeviceBinding) binding).connectTrouble.setOnClickListener(new ConnectTroubleClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each event type maps to one action; the lambda returns Unit as Function1 requires.
        Function1<DeviceConnectionEvent, Unit> uiEventHandler = event -> {
            if (event instanceof RequestLocationPermission) {
                // Request code 1 is handled in onRequestPermissionsResult
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            } else if (event instanceof NavigateUp) {
                FragmentKt.findNavController(this).navigateUp();
            } else if (event instanceof StartIntent) {
                FragmentExtensions.startActivitySafely$default(this, ((StartIntent) event).intent, null, 2);
            } else {
                // Any event that is not one of the four handled types throws, so a new
                // DeviceConnectionEvent subtype needs its own branch here.
                if (!(event instanceof StartExternalIntent)) {
                    throw new NoWhenBranchMatchedException();
                }
                FragmentExtensions.startActivitySafely$default(this, ((StartExternalIntent) event).intent, null, 2);
            }
            return Unit.INSTANCE;
        };
        // Observed with the fragment as owner because onCreate runs before a view exists.
        getViewModel().uiEvents.observe(this, new UiEventObserver<>(uiEventHandler));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean showRationale;
        // Results for any other request code are ignored.
        if (requestCode == 1) {
            Integer num = null;
            // An empty grantResults leaves num null, which is treated the same as a denial.
            if (grantResults.length - 1 >= 0) {
                num = Integer.valueOf(grantResults[0]);
            }
            // 0 is PackageManager.PERMISSION_GRANTED; anything else, or no result, takes the
            // denial path.
            if (num == null || num.intValue() != 0) {
                // Without a permission name there is nothing to check a rationale for, so nothing
                // happens.
                if (!(permissions.length == 0)) {
                    String permission = permissions[0];
                    showRationale = shouldShowRequestPermissionRationale(permission);
                    // Permission permanently denied: send the user to the app's settings
                    if (!showRationale) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Context context = requireContext();
                        // A package: URI with this app's name makes the settings screen open this
                        // app's details page.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        // R.string.open_settings is passed along in case the settings screen
                        // cannot be started.
                        FragmentExtensions.startActivityOrShowMessage(this, intent, R.string.open_settings);
                    }
                }
            } else {
                ConnectBleDeviceViewModel connectViewModel = getViewModel();
                // On grant, the current permission state is re-checked through permissionSource
                // and set as the new source of locationPermission.
                LiveDataExtensions.setSource(connectViewModel.locationPermission, LiveDataExtensions.checkPermission(connectViewModel.permissionSource, "android.permission.ACCESS_FINE_LOCATION"));
            }
        }
    }

    /**
     * Reading the value creates the view model on first call.
     */
    public final ConnectBleDeviceViewModel getViewModel() {
        return (ConnectBleDeviceViewModel) this.viewModel.getValue();
    }
}

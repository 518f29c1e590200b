/*
 * Shows three permission rows, filled from the camera, bluetooth and location states of the view
 * model, and a next button whose enabled state follows getIsOnFlow. It also holds a launcher that
 * requests several permissions at once. The onboardingFlow flag of the navigation arguments,
 * returned by isGranted, sets the mode: when false, the fragment handles back presses itself and
 * applies window insets to its root. A coroutine started in onCreate lives with the fragment,
 * while the row bindings and their coroutines live with each view.
 */
package com.renrirel.capture.ui.fragments;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;

import androidx.activity.OnBackPressedDispatcherKt;

import callbacks.ResultCallbackLambda;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import dispatch.ImageRouter;

import factories.ViewModelFactory;

import app.flow2.OnboardingUiState;
import app.flow2.PermissionViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import listeners.ViewModelClickListener;

import onboarding.OnboardingFooterBinding;
import onboarding.PlacementPageBinding;

import androidx.navigation.NavArgsLazy;

import app.capture.controls.CreationExtrasLambda;
import app.capture.controls.DispatchLambda;
import app.capture.controls.PermissionsBindingFactory;
import app.capture.controls.PermissionsFragmentArgs;
import app.capture.controls.PermissionsObserverCoroutineKt;
import app.capture.controls.DataSourceCollectCoroutineKt;
import app.capture.controls.ViewModelStoreLambda;

import app.prefs.MathUtils;


import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.lifecycle.FlowLiveDataConversions;

public final class PermissionsFragment extends BaseFragment<OnboardingFooterBinding> {

    public final ViewModelLazy permissionsViewModelLazy;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public final NavArgsLazy sharedViewModelLazy;
    public ViewModelFactory helper;

    public static final int $ENTRY;

    static {
        $ENTRY = 0;
    }

    public PermissionsFragment() {
        super(PermissionsBindingFactory.INSTANCE);
        // Arguments are parsed into PermissionsFragmentArgs on first read; requireArguments throws
        // IllegalStateException if the fragment has no arguments.
        this.sharedViewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PermissionsFragmentArgs.class), (Function0) this::requireArguments);
        DispatchLambda factoryProducer = new DispatchLambda(this, 5);
        Function0 ownerProducer = () -> this;
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.permissionsViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PermissionViewModel.class), new ViewModelStoreLambda(owner, 1), new CreationExtrasLambda(owner, 1), factoryProducer);
        // The launcher must be registered while the fragment is being initialized, attached or
        // created; registering later throws IllegalStateException, so the constructor is in time.
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallbackLambda(this, 18));
    }

    public final boolean isGranted() {
        // Returns the onboardingFlow flag from the navigation arguments, not any permission state.
        return ((PermissionsFragmentArgs) this.sharedViewModelLazy.getValue()).onboardingFlow;
    }

    public final PermissionViewModel getViewModel() {
        return (PermissionViewModel) this.permissionsViewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.isGranted()) {
            // With true as third argument the callback starts enabled, and it is removed when the
            // fragment's lifecycle is destroyed.
            OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this, true, (kotlin.jvm.functions.Function1) new ImageRouter(this, 16));
        }
        // Scoped to the fragment, not its view, so it survives view recreation; it is paused below
        // STARTED and cancelled when the fragment is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> PermissionsObserverCoroutineKt.PermissionsObserverCoroutine(this, continuation));
    }

    @Override
    public final void onBindingReady(androidx.viewbinding.ViewBinding viewBinding) {
        OnboardingFooterBinding binding = (OnboardingFooterBinding) viewBinding;
        if (!this.isGranted()) {
            ConstraintLayout root = binding.rootView;
            MathUtils.applyInsets(root, new ImageRouter(binding, 17));
        }
        // The camera state goes to pageTwo and the bluetooth state to pageOne; the page names
        // don't follow the call order.
        this.bindPermissionRow(binding.pageTwo, this.getViewModel().getCameraState());
        this.bindPermissionRow(binding.pageOne, this.getViewModel().getBluetoothStateUi());
        this.bindPermissionRow(binding.pageThree, this.getViewModel().getLocationUi());
        Button button = binding.nextButton;
        MathUtils.bindEnabled(button, this.getViewLifecycleOwner(), this.getViewModel().getIsOnFlow());
        binding.nextButton.setOnClickListener(new ViewModelClickListener(this, 13));
    }

    public final void bindPermissionRow(PlacementPageBinding binding, OnboardingUiState state) {
        binding.explanation.setText(state.bluetoothStatusRes);
        TextView textDisabled = binding.textDisabled;
        // asLiveData gives a new LiveData on each call; the same textDisabled view takes its text
        // from locationFlow here and its click handling from permissionFlow below.
        MathUtils.bindTextRes(textDisabled, this.getViewLifecycleOwner(), FlowLiveDataConversions.asLiveData(state.locationFlow));
        binding.textEnabled.setText(state.locationStatusRes);
        TextView textDisabled2 = binding.textDisabled;
        MathUtils.bindClick(textDisabled2, this.getViewLifecycleOwner(), FlowLiveDataConversions.asLiveData(state.permissionFlow));
        binding.icon1.setImageResource(state.permissionStatusRes);
        Number messageRes = state.messageRes;
        // messageRes is optional: when null, icon2 keeps whatever image the layout gave it.
        if (messageRes != null) {
            binding.icon2.setImageResource(messageRes.intValue());
        }
        // Runs only while the view lifecycle is RESUMED, pausing below that, and is cancelled with
        // the view; every binding starts one per row.
        LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()).launchWhenResumed((scope, continuation) -> DataSourceCollectCoroutineKt.DataSourceCollectCoroutine(state, binding, continuation));
    }
}

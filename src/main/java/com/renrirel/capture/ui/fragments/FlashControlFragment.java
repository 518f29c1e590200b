/*
 * Shows a list of flash settings in a RecyclerView and keeps it in step with the view model.
 * getViewModel reads the viewModel field directly, so that field has to be set before onCreate,
 * where an observer on flashViewModel is registered. Each time a view binding is ready,
 * onBindingReady builds a new adapter and sets drawing order and item animation on the list. It
 * then subscribes that adapter to flashGroupState and starts a coroutine, both for the lifetime of
 * that view.
 */
package com.renrirel.capture.ui.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ItemAnimatorHost;

import app.ui.binding.DualListBinding;

import calibration.CalibrationErrorState;

import app.camera2.DispatchFunction;

import app.layout.CallbackAdapter;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import app.capture.controls2.FlashController;

import app.capture.dispatch.DispatchLambda;

import factories.ViewModelFactory;

import androidx.viewbinding.ViewBinding;

import lazyinit.ViewModelLazyInitializer;

import androidx.lifecycle.LifecycleOwnerKt;

import picker.ThemeBindingObserver;
import picker.ThemeListAdapter;

import app.capture.controls.FlashControlBindingInflater;
import app.capture.controls.FlashControlInitCoroutine;
import screens.NavigationEvent;
import app.capture.controls.SettingsListObserver;

import camera.threading.CameraComponents;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlashControlFragment extends BaseFragment<DualListBinding> {

    public final Lazy viewModelLazy;
    public FlashController viewModel;
    public CameraComponents appExecutors;
    public ViewModelFactory viewModelFactory;

    public static final int $ENTRY;

    static {
        $ENTRY = 0;
    }

    public FlashControlFragment() {
        super(FlashControlBindingInflater.INSTANCE);
        this.viewModelLazy = LazyKt.lazy(new ViewModelLazyInitializer(this, new NavigationEvent(this, 3), 8));
    }

    public final FlashController getViewModel() {
        return this.viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The owner here is the fragment, not its view lifecycle owner, so this observer survives
        // view recreation and is registered once per fragment instance.
        this.getViewModel().flashViewModel.observe(this, new ThemeBindingObserver(new DispatchLambda(this, 13)));
    }

    @Override
    public final void onBindingReady(ViewBinding viewBinding) {
        DualListBinding binding = (DualListBinding) viewBinding;
        CameraComponents appExecutors = this.appExecutors;
        // A new adapter is made for every binding, and this same instance is handed to the
        // flashGroupState observer below, so updates reach the list now on screen.
        ThemeListAdapter sharedAdapter = new ThemeListAdapter(appExecutors, new DispatchFunction(this, 5), new CallbackAdapter(this, 19));
        binding.list.setAdapter(sharedAdapter);
        ItemAnimatorHost animator = new ItemAnimatorHost();
        RecyclerView flashes = binding.list;
        flashes.setChildDrawingOrderCallback(CalibrationErrorState.INSTANCE);
        flashes.setItemAnimator(animator);
        // Tied to the view lifecycle owner from getViewLifecycleOwner(), so the observer stops when the view is
        // destroyed and is added again on the next binding.
        getViewModel().flashGroupState.observe(this.getViewLifecycleOwner(), new SettingsListObserver(sharedAdapter, 1));
        // launchWhenCreated starts the coroutine once the view lifecycle reaches CREATED and
        // cancels it when that view is destroyed, so each new view runs it again.
        LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()).launchWhenCreated(new FlashControlInitCoroutine(this, null));
    }
}

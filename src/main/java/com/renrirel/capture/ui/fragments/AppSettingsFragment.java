/*
 * Shows a list of setting items from the feedback view model in a RecyclerView and reacts to
 * one-off events that the view model emits. The view model is created lazily, on its first use in
 * onCreate. Events are tied to the fragment's own lifecycle there. The item list is bound to the
 * view's lifecycle each time a binding is ready, so a rebuilt view gets a fresh adapter without
 * duplicate event observers.
 */
package com.renrirel.capture.ui.fragments;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AdapterBindings;

import app.layout.CallbackAdapter;

import app.camera2.DispatchFunction;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import listeners.ViewModelClickListener;

import app.ui.binding.ListButtonBinding;

import dispatch.ImageRouter;

import factories.ViewModelFactory;

import glue.FragmentLambda;

import app.capture.controls.SettingsBindingFactory;

import interop.Interop;

import lazyinit.SafeLazy;

import com.google.android.material.transition.MaterialElevationScale;

import producers.ViewModelProducer;

import picker.ThemeBindingObserver;
import picker.ThemeListAdapter;

import camera.threading.CameraComponents;

import androidx.viewbinding.ViewBinding;

import app.actions.FeedbackViewModel;

public final class AppSettingsFragment extends BaseFragment<ListButtonBinding> {
    public static final int $stable;
    public CameraComponents cameraComponents;
    public ViewModelFactory viewModelFactory;
    public final SafeLazy viewModel;

    static {
        $stable = 0;
    }

    public AppSettingsFragment() {
        super(SettingsBindingFactory.INSTANCE);
        FragmentLambda ownerProvider = new FragmentLambda(this, 29);
        ViewModelProducer producer = new ViewModelProducer(this, ownerProvider, 3);
        viewModel = new SafeLazy(producer);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((FeedbackViewModel) viewModel.getValue()).events.observe(this, new ThemeBindingObserver(new ImageRouter(this, 9)));
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        ListButtonBinding listBinding = (ListButtonBinding) binding;
        setEnterTransition(new MaterialElevationScale(true));
        RecyclerView list = listBinding.list;
        CameraComponents executors = this.cameraComponents;
        DispatchFunction onChange = new DispatchFunction(this, 3);
        CallbackAdapter onSave = new CallbackAdapter(this, 16);
        ThemeListAdapter adapter = new ThemeListAdapter(executors, onChange, onSave);
        LifecycleOwner owner = getViewLifecycleOwner();
        // The items flow is turned into LiveData and bound to the view lifecycle owner, so the
        // adapter stops receiving items once the view is destroyed.
        AdapterBindings.bindToLifecycle(adapter, owner, Interop.asLiveData(((FeedbackViewModel) viewModel.getValue()).itemsFlow));
        list.setAdapter(adapter);
        listBinding.image.setOnClickListener(new ViewModelClickListener(this, 2));
    }
}

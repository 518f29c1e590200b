/*
 * Preview screen whose gallery button shows a thumbnail sized to that button. It creates two view
 * models lazily from the activity's store: ImageGalleryViewModel and LinkViewModel. When the
 * binding is ready, it postpones the parent fragment's enter transition. It then asks
 * ImageGalleryViewModel for a thumbnail at the button's size, and if the button has not been laid
 * out yet it adds a layout change listener instead.
 */
package com.renrirel.imagegallery.ui.fragments;

import androidx.core.view.ViewCompat;


import app.gallery.PreviewImageBindingInflater;
import app.gallery.PreviewImageViewModelFactoryProvider;

import android.view.View;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.r1_2;
import androidx.lifecycle.ViewModelLazy;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import app.gallery2.ImageGalleryViewModel;
import app.gallery2.LinkViewModel;

import factories.ViewModelFactory;

import androidx.viewbinding.ViewBinding;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import runtime.ClassRefs;
import lambdas.ViewBindings;

import producers.FragmentLambda;

import layoutlisteners.LayoutChangeLambda;

import databinding.PreviewImageBinding;

import checks.Preconditions;

public final class PreviewImageFragment extends BaseFragment<PreviewImageBinding> {

    public ViewModelFactory executors;
    public ViewModelFactory imageLoader;

    public final ViewModelLazy viewModel;
    public final ViewModelLazy sharedViewModel;

    public PreviewImageFragment() {
        super(PreviewImageBindingInflater.INSTANCE);
        PreviewImageViewModelFactoryProvider zslViewModelProducer = new PreviewImageViewModelFactoryProvider(this, 1);
        this.viewModel = (ViewModelLazy) ViewBindings.createViewModelLazy(this, ClassRefs.kotlinClass(ImageGalleryViewModel.class), (Function0) () -> requireActivity().getViewModelStore(), new FragmentLambda(this, 14), zslViewModelProducer);
        PreviewImageViewModelFactoryProvider sharedOwnerProducer = new PreviewImageViewModelFactoryProvider(this, 0);
        this.sharedViewModel = (ViewModelLazy) ViewBindings.createViewModelLazy(this, ClassRefs.kotlinClass(LinkViewModel.class), (Function0) () -> requireActivity().getViewModelStore(), new FragmentLambda(this, 15), sharedOwnerProducer);
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        PreviewImageBinding previewImageBinding = (PreviewImageBinding) binding;
        Preconditions.checkNotNullParameter(previewImageBinding, "<this>");
        // Postpones the parent's enter transition, not this fragment's; a fragment with no parent
        // skips this step.
        Fragment host = getParentFragment();
        if (host != null) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            host.postponeEnterTransition();
        }
        View btnGallery = previewImageBinding.btnGallery;
        Preconditions.checkNotNullExpressionValue(btnGallery, "btnGallery");
        WeakHashMap weakHashMap = null;
        // Width and height are valid only after layout, so the thumbnail is requested now only
        // when the button is laid out with no pending layout request; the view lifecycle owner
        // stops updates when the view goes.
        if (ViewCompat.isLaidOut(btnGallery) && !btnGallery.isLayoutRequested()) {
            ((ImageGalleryViewModel) this.viewModel.getValue()).thumbnailLiveData(btnGallery.getWidth(), btnGallery.getHeight()).observe(getViewLifecycleOwner(), new r1_2(previewImageBinding, this, 1));
            // Clips drawing to the button's outline, so the thumbnail takes the button's shape.
            btnGallery.setClipToOutline(true);
        } else {
            btnGallery.addOnLayoutChangeListener(new LayoutChangeLambda(this, previewImageBinding, 2));
        }
    }

    public static final int REQUEST_CODE = 0;
}

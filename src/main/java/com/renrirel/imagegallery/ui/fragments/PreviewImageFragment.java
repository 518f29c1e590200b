package com.renrirel.imagegallery.ui.fragments;

import views.ExposureDurationContinuation;
import views.ExposureController;

import app.gallery.PreviewImageBindingInflater;
import app.gallery.PreviewImageViewModelFactoryProvider;

import android.view.View;

import androidx.fragment.app.o1_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.r1_2;
import androidx.lifecycle.t1_2;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import app.gallery2.ImageGalleryViewModel;
import app.gallery2.LinkViewModel;

import factories.ViewModelFactory;

import viewbinding.BuildRequestsContinuation;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import helpers.ClassRefs;
import helpers.ViewBindings;

import producers.FragmentLambda;

import layoutlisteners.LayoutChangeLambda;

import databinding.PreviewImageBinding;

import checks.Preconditions;

/**
 * Preview screen that loads a thumbnail sized to the gallery button.
 */
public final class PreviewImageFragment extends BaseFragment<PreviewImageBinding> {

    public ViewModelFactory executors;
    public ViewModelFactory imageLoader;

    public final t1_2 viewModel;
    public final t1_2 sharedViewModel;

    public PreviewImageFragment() {
        super(PreviewImageBindingInflater.INSTANCE);
        // Both view models are created lazily with their own owner and factory producers.
        PreviewImageViewModelFactoryProvider zslViewModelProducer = new PreviewImageViewModelFactoryProvider(this, 1);
        this.viewModel = (t1_2) ViewBindings.createViewModelLazy(this, ClassRefs.kotlinClass(ImageGalleryViewModel.class), new o1_2(this, 14), new FragmentLambda(this, 14), zslViewModelProducer);
        PreviewImageViewModelFactoryProvider sharedOwnerProducer = new PreviewImageViewModelFactoryProvider(this, 0);
        this.sharedViewModel = (t1_2) ViewBindings.createViewModelLazy(this, ClassRefs.kotlinClass(LinkViewModel.class), new o1_2(this, 15), new FragmentLambda(this, 15), sharedOwnerProducer);
    }

    @Override
    public final void onBindingReady(BuildRequestsContinuation binding) {
        PreviewImageBinding previewImageBinding = (PreviewImageBinding) binding;
        Preconditions.checkNotNullParameter(previewImageBinding, "<this>");
        // Delays the host fragment's enter transition; with no host, nothing is delayed.
        y_2 host = this.O;
        if (host != null) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            host.c0();
        }
        View btnGallery = previewImageBinding.btnGallery;
        Preconditions.checkNotNullExpressionValue(btnGallery, "btnGallery");
        WeakHashMap weakHashMap = ExposureController.viewMap;
        // The thumbnail needs the button's real size; before layout the width and height are not
        // final, so loading waits for a layout change instead.
        if (ExposureDurationContinuation.isLaidOut(btnGallery) && !btnGallery.isLayoutRequested()) {
            ((ImageGalleryViewModel) this.viewModel.getValue()).thumbnailLiveData(btnGallery.getWidth(), btnGallery.getHeight()).d(C(), new r1_2(previewImageBinding, this, 1));
            // Clips the thumbnail to the button's outline.
            btnGallery.setClipToOutline(true);
        } else {
            btnGallery.addOnLayoutChangeListener(new LayoutChangeLambda(this, previewImageBinding, 2));
        }
    }

    public static final int REQUEST_CODE = 0;
}

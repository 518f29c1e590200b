/*
 * Screen that shows one image and rows of its details. It uses the activity-scoped
 * ImageGalleryViewModel, a GalleryViewModel created lazily through its own producers, and
 * navigation arguments. When the binding is ready, it launches an image loading task on the view
 * lifecycle's scope when the view reaches started. It also sets a state listener on the root and
 * observes the GalleryViewModel's loadingLiveData. addInfoRow and addValueRow build detail rows
 * and skip null values.
 */
package com.renrirel.imagegallery.ui.fragments;

import app.gallery.FragmentImageBindingInflater;
import app.gallery.ImageFragmentArgs;
import app.gallery.ImageFragmentFactoryProvider;
import app.gallery.ImageFragmentFunction;
import app.gallery.ImageLoader;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n_2;
import androidx.lifecycle.ViewModelLazy;

import app.gallery2.GalleryViewModel;
import app.gallery2.ImageGalleryViewModel;

import com.renrirel.capture.R;
import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import factories.ViewModelFactory;

import androidx.viewbinding.ViewBinding;

import runtime.ClassRefs;
import helpers.NavHelper;
import lambdas.ViewBindings;

import androidx.navigation.NavArgsLazy;

import producers.FragmentLambda;

import databinding.FragmentImageBinding;

import kotlin.Lazy;
import kotlin.Unit;

import checks.Preconditions;

public final class ImageFragment extends BaseFragment<FragmentImageBinding> {

    public ViewModelFactory executors;
    public ViewModelFactory imageLoader;
    public final ViewModelLazy viewModel;

    public final Lazy imageInfoViewModelLazy;
    public final NavArgsLazy sharedViewModelLazy;

    public ImageFragment() {
        super(FragmentImageBindingInflater.INSTANCE);
        ImageFragmentFactoryProvider factoryProvider = new ImageFragmentFactoryProvider(this, 0);
        this.viewModel = (ViewModelLazy) ViewBindings.createViewModelLazy(this, ClassRefs.kotlinClass(ImageGalleryViewModel.class), (Function0) () -> requireActivity().getViewModelStore(), new FragmentLambda(this, 10), factoryProvider);
        ImageFragmentFactoryProvider sharedOwnerProducer = new ImageFragmentFactoryProvider(this, 1);
        FragmentLambda sharedFactory = new FragmentLambda(this, sharedOwnerProducer, 11);
        // The GalleryViewModel is created on the first getViewModel call, not in the constructor.
        this.imageInfoViewModelLazy = kotlin.LazyKt.lazy(sharedFactory);
        this.sharedViewModelLazy = new NavArgsLazy(ClassRefs.kotlinClass(ImageFragmentArgs.class), (Function0) this::requireArguments);
    }

    public final GalleryViewModel getViewModel() {
        return (GalleryViewModel) this.imageInfoViewModelLazy.getValue();
    }

    /**
     * Formats obj into the string resource i2 and adds it as a row titled i. For example, a format
     * of "%1$d px" and an obj of 640 give the value "640 px". It returns Unit when a row was added
     * and null when obj is null.
     */
    public final Unit addInfoRow(LinearLayout linearLayout, int i, int i2, Object obj) {
        if (obj != null) {
            addValueRow(linearLayout, i, getResources().getString(i2, obj));
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Inflates one title and value row, adds it to the container and fills both texts; a null str
     * adds nothing. If the layout lacks either text view, it throws a NullPointerException naming
     * the missing id.
     */
    public final void addValueRow(LinearLayout linearLayout, int i, String str) {
        if (str != null) {
            View rootView = getLayoutInflater().inflate(R.layout.image_info_value_row, linearLayout, false);
            linearLayout.addView(rootView);
            int n = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleView != null) {
                n = R.id.value;
                TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, R.id.value);
                if (valueView != null) {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    titleView.setText(i);
                    valueView.setText(str);
                    return;
                }
            }
            // n holds the title id until the title is found and the value id after that, so the
            // message names the first view that is missing.
            String resourceName = rootView.getResources().getResourceName(n);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        FragmentImageBinding fragmentImageBinding = (FragmentImageBinding) binding;
        Preconditions.checkNotNullParameter(fragmentImageBinding, "<this>");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Preconditions.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // launchWhenStarted on the view lifecycle suspends the loader while the view is below
        // started, and the view lifecycle's scope ends the loader when the view is destroyed.
        NavHelper.lifecycleScope(viewLifecycleOwner).launchWhenStarted((scope, continuation) -> new ImageLoader(this, fragmentImageBinding).invoke(continuation));
        fragmentImageBinding.root.setStateListener(new ImageFragmentFunction(this, 1));
        // Observed with the view lifecycle owner, so the binding is not touched after its view is
        // gone.
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new n_2(fragmentImageBinding, 8));
    }

    public final ImageFragmentArgs getArgs() {
        return (ImageFragmentArgs) this.sharedViewModelLazy.getValue();
    }

    public static final int REQUEST_CODE = 0;
}

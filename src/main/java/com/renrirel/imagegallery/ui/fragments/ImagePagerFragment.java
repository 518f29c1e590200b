/*
 * Full-screen pager over the gallery images, with back, gallery, share, info and delete buttons.
 * It fills a ThemePagerAdapter from the loadingState list of the activity-scoped
 * ImageGalleryViewModel. It also lazily creates a GalleryViewModel that supplies events, a sharing
 * flag and loading state. On a fresh creation it postpones the enter transition, and
 * onCurrentImageReady starts it again. On each stop it reports the current item's id under
 * "selected_image", the result GalleryFragment listens for.
 */
package com.renrirel.imagegallery.ui.fragments;

import app.gallery.ImagePagerArgs;
import androidx.navigation.fragment.NavHostFragment;
import app.gallery.PagerBindingInflater;
import app.gallery.PagerButtonClickListener;
import app.gallery.PagerLiveDataObserver;
import app.gallery.PagerViewModelFactoryProvider;
import app.gallery.ImageLoadListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.Fade;
import androidx.transition.v0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.capture.dispatch.DispatchLambda;
import lambdas.ZslAwaitContinuation;
import app.functions.SwitchLambda;
import app.gallery2.GalleryItem;
import app.gallery2.GalleryViewModel;
import app.gallery2.ImageGalleryViewModel;
import app.prefs.MathUtils;

import androidx.fragment.app.FragmentKt;

import camera.threading.CameraComponents;

import com.renrirel.capture.R;
import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import factories.ViewModelFactory;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import transitions.ColorMath;

import runtime.ClassRefs;
import helpers.NavHelper;
import lambdas.ViewBindings;

import androidx.navigation.NavArgsLazy;

import picker.AdapterChangeObserver;
import picker.ThemeBindingObserver;
import picker.ThemePagerAdapter;

import producers.FragmentLambda;

import app.layout.CallbackAdapter;

import collections.CollectionUtils;

import databinding.PagerBinding;

import kotlin.Pair;
import kotlin.Lazy;

import compose.ImageRouter;

import checks.Preconditions;

public final class ImagePagerFragment extends BaseFragment<PagerBinding> implements ImageLoadListener {

    public ViewModelFactory executors2;
    public ViewModelFactory imageLoader;
    public final ViewModelLazy viewModel;
    public final Lazy confirmationViewModelLazy;
    public final NavArgsLazy sharedViewModelLazy;
    /**
     * Built once per fragment instance and registered in onCreate with this fragment as lifecycle
     * owner.
     */
    public final m_2 backPressedCallback;
    /**
     * Must be set before the view is created, since onBindingReady throws when it is null.
     */
    public CameraComponents executors;

    public ImagePagerFragment() {
        super(PagerBindingInflater.INSTANCE);
        PagerViewModelFactoryProvider factoryProvider = new PagerViewModelFactoryProvider(this, 0);
        // Taken from the activity's view model store, so this is the same ImageGalleryViewModel
        // instance GalleryFragment and ImageFragment get, with the same loaded list.
        this.viewModel = (ViewModelLazy) ViewBindings.createViewModelLazy(this, ClassRefs.kotlinClass(ImageGalleryViewModel.class), (Function0) () -> requireActivity().getViewModelStore(), new FragmentLambda(this, 12),
                factoryProvider);

        PagerViewModelFactoryProvider sharedOwnerProducer = new PagerViewModelFactoryProvider(this, 1);
        FragmentLambda sharedFactory = new FragmentLambda(this, sharedOwnerProducer, 13);
        // The GalleryViewModel is created on the first getViewModel call, which onCreate makes.
        this.confirmationViewModelLazy = kotlin.LazyKt.lazy(sharedFactory);

        this.sharedViewModelLazy = new NavArgsLazy(ClassRefs.kotlinClass(ImagePagerArgs.class),
                (Function0) this::requireArguments);
        this.backPressedCallback = new m_2(this, 4);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // binding is null once the view has been destroyed; in that case, or when the pager has no
        // current item, the result carries a null id.
        PagerBinding pagerBinding = (PagerBinding) this.binding;
        GalleryItem selectedImage;
        String itemId;
        if (pagerBinding != null && (selectedImage = getSelectedImage(pagerBinding)) != null) {
            itemId = selectedImage.itemId;
        } else {
            itemId = null;
        }
        Pair[] bundles = new Pair[1];
        bundles[0] = new Pair("imageId", itemId);
        // Sent on each stop, so the listener under "selected_image" gets the item shown when this
        // screen last stopped.
        FragmentKt.setFragmentResult(this, "selected_image", NavHelper.bundleOf(bundles));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs only on a fresh creation, so after a state restore the transitions and the sharing
        // flag are not set again.
        if (bundle == null) {
            Fade fade = new Fade();
            fade.addTarget(R.id.card);
            setEnterTransition(fade);

            getViewModel().sharing.setValue(true);

            Context context = requireContext();
            Transition autoTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
            autoTransition.addListener(new v0_2(this));
            setSharedElementEnterTransition(autoTransition);

            // Waits until onCurrentImageReady calls startPostponedEnterTransition.
            postponeEnterTransition();
        }

        // These observers use the fragment, not its view, as lifecycle owner, so they stay active
        // while the view is rebuilt.
        getViewModel().events.observe(this, new ThemeBindingObserver(new DispatchLambda(this, 23)));
        FragmentKt.setFragmentResultListener(this, "confirmation_result", new ZslAwaitContinuation(this, 14));

        ((ImageGalleryViewModel) this.viewModel.getValue()).loadingState.observe(this, new PagerLiveDataObserver(this, 0));
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        getViewModel().loadingLiveData.observe(this, new PagerLiveDataObserver(this, 1));
    }

    public final GalleryViewModel getViewModel() {
        return (GalleryViewModel) this.confirmationViewModelLazy.getValue();
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        PagerBinding pagerBinding = (PagerBinding) binding;
        Preconditions.checkNotNullParameter(pagerBinding, "<this>");
        ConstraintLayout root = pagerBinding.root;
        Preconditions.checkNotNullExpressionValue(root, "root");
        MathUtils.doOnApplyInsets(root, new DispatchLambda(pagerBinding, 24));
        ViewPager2 viewPager = pagerBinding.viewPager;
        CameraComponents executors2 = this.executors;
        if (executors2 != null) {
            CallbackAdapter event = new CallbackAdapter(this, 28);
            RecyclerView.Adapter adapter = new ThemePagerAdapter(executors2, this, event);
            ImageRouter observer = new ImageRouter(adapter, viewPager, this, 7);
            // The change observer is registered before the adapter is attached or any list is
            // submitted, so it sees the first data change.
            adapter.registerAdapterDataObserver(new AdapterChangeObserver(adapter, observer));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Preconditions.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            LiveData pagingData = ((ImageGalleryViewModel) this.viewModel.getValue()).loadingState;
            Preconditions.checkNotNullParameter(pagingData, "liveData");
            pagingData.observe(viewLifecycleOwner, new n_2(adapter, 7));
            viewPager.setAdapter(adapter);
            // Keeps one page on each side of the current one built, so a swipe shows a neighbour
            // that is already bound.
            viewPager.setOffscreenPageLimit(1);
            pagerBinding.btnBack.setOnClickListener(view -> NavHostFragment.findNavController(this).navigateUp());
            View btnGallery = pagerBinding.btnGallery;
            Preconditions.checkNotNullExpressionValue(btnGallery, "");
            // The gallery button is shown only when the navigation argument showAllImagesButton
            // asks for it.
            MathUtils.setVisible(btnGallery, ((ImagePagerArgs) this.sharedViewModelLazy.getValue()).showAllImagesButton);
            btnGallery.setOnClickListener(new PagerButtonClickListener(this, pagerBinding, 0));
            pagerBinding.btnShare.setOnClickListener(new PagerButtonClickListener(this, pagerBinding, 1));
            // The info button only calls setLoading(true) on the GalleryViewModel.
            pagerBinding.btnInfo.setOnClickListener(view -> getViewModel().setLoading(true));
            pagerBinding.btnDelete.setOnClickListener(new PagerButtonClickListener(this, pagerBinding, 2));
            getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new n_2(pagerBinding, 9));
            ColorMath.onViewReady(this, new SwitchLambda(this, pagerBinding, 14));
        } else {
            Preconditions.throwUninitializedProperty("executors");
            throw null;
        }
    }

    /**
     * Returns the item on the pager's current page, or null when the adapter is not a
     * ThemePagerAdapter or the position is outside its current items. For example, with 3 items
     * lastIndex is 2, so position 2 returns the last item and position 3 gives null.
     */
    public final GalleryItem getSelectedImage(PagerBinding pagerBinding) {
        RecyclerView.Adapter adapter = pagerBinding.viewPager.getAdapter();
        ThemePagerAdapter pagerAdapter = adapter instanceof ThemePagerAdapter ? (ThemePagerAdapter) adapter : null;
        if (pagerAdapter != null) {
            List images = pagerAdapter.currentItems();
            int position = pagerBinding.viewPager.getCurrentItem();
            return position >= 0 && position <= CollectionUtils.lastIndex(images) ? (GalleryItem) images.get(position) : null;
        }
        return null;
    }

    public final ImagePagerArgs getArgs() {
        return (ImagePagerArgs) this.sharedViewModelLazy.getValue();
    }

    /**
     * The image the pager opened on has been loaded, so the postponed enter transition goes on.
     */
    @Override
    public final void onCurrentImageReady() {
        startPostponedEnterTransition();
    }

    public static final int REQUEST_CODE = 0;
}

/*
 * Grid of gallery images backed by a view model held in the activity's store. Once the binding is
 * ready, it builds a list adapter on the executors field and feeds it each list posted to the view
 * model's loadingState. It also sets up shared element, fade and explode transitions and postpones
 * the enter transition. It listens for the "selected_image" fragment result, which
 * ImagePagerFragment sets when it stops. It also registers a back press callback tied to this
 * fragment.
 */
package com.renrirel.imagegallery.ui.fragments;

import app.gallery.GalleryArgs;
import app.gallery.GalleryBindingInflater;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.Explode;
import androidx.transition.Fade;

import app.capture.controls.ControlPanelObserver;
import androidx.fragment.app.FragmentKt;
import app.capture.dispatch.DispatchLambda;
import app.functions.SwitchLambda;
import lambdas.ZslAwaitContinuation;
import layouts.ItemLayoutProvider;
import compose.ImageRouter;
import app.gallery2.ImageGalleryViewModel;
import app.prefs.MathUtils;

import camera.threading.CameraComponents;

import com.renrirel.capture.R;
import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import factories.ViewModelFactory;

import androidx.viewbinding.ViewBinding;

import java.util.concurrent.TimeUnit;

import transitions.ColorMath;

import runtime.ClassRefs;
import lambdas.ViewBindings;

import androidx.navigation.NavArgsLazy;

import picker.AdapterChangeObserver;
import picker.ThemeListAdapter;

import producers.FragmentLambda;

import app.layout.CallbackAdapter;

import java.util.List;



import checks.Preconditions;

import databinding.GalleryBinding;

import ui.control.SettingClickHandler;

public final class GalleryFragment extends BaseFragment<GalleryBinding> {

    /**
     * Must be set before the view is created, since onBindingReady throws when it is null.
     */
    public CameraComponents executors;
    public ViewModelFactory imageLoader;
    public final ViewModelLazy viewModel;
    public final NavArgsLazy confirmationViewModelLazy;
    public String selectedImageId;

    public GalleryFragment() {
        super(GalleryBindingInflater.INSTANCE);
        app.capture.controls.DispatchLambda factoryProducer = new app.capture.controls.DispatchLambda(this, 7);
        // ImagePagerFragment and ImageFragment ask the same activity store for
        // ImageGalleryViewModel, so all three screens get one instance and one loaded list.
        this.viewModel = (ViewModelLazy) ViewBindings.createViewModelLazy(this, ClassRefs.kotlinClass(ImageGalleryViewModel.class), (Function0) () -> requireActivity().getViewModelStore(), new FragmentLambda(this, 9), factoryProducer);
        this.confirmationViewModelLazy = new NavArgsLazy(ClassRefs.kotlinClass(GalleryArgs.class), (Function0) this::requireArguments);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new m_2(this, 3));
        // Receives the result ImagePagerFragment sets under "selected_image" in its onStop, which
        // carries an "imageId" entry that may be null.
        FragmentKt.setFragmentResultListener(this, "selected_image", new ZslAwaitContinuation(this, 13));
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        GalleryBinding galleryBinding = (GalleryBinding) binding;
        Preconditions.checkNotNullParameter(galleryBinding, "<this>");
        ConstraintLayout root = galleryBinding.root;
        Preconditions.checkNotNullExpressionValue(root, "root");
        MathUtils.doOnApplyInsets(root, new DispatchLambda(galleryBinding, 22));
        RecyclerView recyclerView = galleryBinding.recyclerView;
        CameraComponents executors2 = this.executors;
        if (executors2 != null) {
            CallbackAdapter event = new CallbackAdapter(this, 27);
            SettingClickHandler handler = new SettingClickHandler(event, 1);
            ItemLayoutProvider layout = new ItemLayoutProvider(R.layout.gallery_item, 8);
            ThemeListAdapter adapter = new ThemeListAdapter(executors2, handler, layout);
            ImageRouter observer = new ImageRouter(adapter, this, recyclerView, 6);
            // The change observer is registered before the adapter is attached or any list is
            // submitted, so it sees the first data change.
            adapter.registerAdapterDataObserver(new AdapterChangeObserver(adapter, observer));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Preconditions.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            LiveData pagingData = ((ImageGalleryViewModel) this.viewModel.getValue()).loadingState;
            // Each list posted by the view model replaces the adapter's contents; the view
            // lifecycle owner stops these updates once the view is destroyed.
            pagingData.observe(viewLifecycleOwner, value -> adapter.submitList((List) value));
            recyclerView.setAdapter(adapter);
            Context context = requireContext();
            // Shared elements enter with the platform move transition; the return transition is
            // set to null, so none animates when leaving.
            Transition autoTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
            setSharedElementEnterTransition(autoTransition);
            setSharedElementReturnTransition(null);
            setEnterTransition(new Fade());
            setExitTransition(new Fade());
            // The explode transition targets only the no_images view, so the other views get no
            // return animation from it.
            Explode onLoading = new Explode();
            onLoading.addTarget(R.id.no_images);
            setReturnTransition(onLoading);
            ColorMath.onViewReady(this, new SwitchLambda(recyclerView, this, 13));
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The enter transition now waits until startPostponedEnterTransition is called.
            postponeEnterTransition();
            ((ImageGalleryViewModel) this.viewModel.getValue()).loadingLiveData.observe(getViewLifecycleOwner(), new ControlPanelObserver(galleryBinding, this, 2));
        } else {
            // executors is needed to build the adapter, so without it view setup stops here with
            // an exception.
            Preconditions.throwUninitializedProperty("executors");
            throw null;
        }
    }

    public static final int REQUEST_CODE = 0;
}

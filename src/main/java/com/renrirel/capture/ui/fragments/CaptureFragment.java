/*
 * Runs the main camera screen. On each start it decides whether the user must first go to
 * onboarding, the permission screen or calibration, and it navigates there if so. When the binding
 * is ready, it routes the capture controls model's flows into observers that update the
 * viewfinder, the panels and the autofocus overlay. It also hands the texture view and preview
 * layout to the model's listeners and starts a coroutine that plays the top panel transition. The
 * view models and the overlay and status drawables are all created lazily on first access.
 */
package com.renrirel.capture.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewOverlay;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import androidx.core.view.ViewCompat;

import app.capture.controls2.CaptureControlsProvider;
import app.capture.controls2.EolNotificationManager;

import app.ui.binding.CameraScreenBinding;

import app.capture.dispatch.DispatchLambda;

import ui.progress.ProgressDrawable;


import ext.Extensions;

import factories.ViewModelFactory;


import androidx.core.content.ContextCompat;

import app.capture.controls.CaptureBindingInflater;
import app.capture.controls.AfExposureObserver;
import app.capture.controls.CaptureClickListener;
import app.capture.controls.CaptureFragmentActionHandler;
import app.capture.controls.CaptureDependencyProvider;
import app.capture.controls.CaptureNotificationsCoroutineKt;
import app.capture.controls.ControlPanelObserver2;
import app.capture.controls.CaptureToOnboardingAction;
import app.capture.controls.CaptureTransitionCoroutineKt;

import insets.InsetsListener;

import interop.Interop;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import runtime.ClassRefs;
import ktx.OwnerExtensions;
import ktx.ViewModels;

import lazyinit.SafeLazy;

import lifecycleflows.LifecycleFlows;

import app.gallery2.LinkViewModel;

import mappers.OrientationMapper;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import onboarding2.ActionToPermission;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import permissions.RuntimePermissions;

import producers.ViewModelProducer;

import picker.ThemeBindingObserver;

import kotlinx.coroutines.flow.Flow;
import flows.FlowUtils;

import app.collect.DelayedCollector;

import androidx.viewbinding.ViewBinding;

import viewmodels.CaptureViewModel;
import viewmodels.OnboardingArgs;

public final class CaptureFragment extends BaseFragment<CameraScreenBinding> {
    public static final int $stable;
    public CaptureControlsProvider captureControlsModel;
    public EolNotificationManager notificationsModel;
    public ViewModelFactory viewModelFactory;
    public ViewModelFactory galleryNavigationViewModelFactory;
    public final SafeLazy onboardingViewModelLazy;
    /**
     * Obtained from the activity's ViewModelStore, so the same LinkViewModel instance is shared
     * with anything else that uses that store, and it outlives this fragment.
     */
    public final ViewModelLazy cameraViewModel;
    /**
     * The three drawables are built on the first getValue, so removeOverlays and getStatusDrawable
     * create them if nothing has done so yet.
     */
    public final SafeLazy topOverlayDrawable;
    public final SafeLazy bottomOverlayDrawable;
    public final SafeLazy statusDrawableLazy;

    /** Constants that the screen's observers read before their null checks; they hold nothing. */
    public static final int CLASS_MARKER = 0;
    public static final int INIT_MARKER = 0;
    public static final int REQUEST_CODE = 0;

    static {
        $stable = 0;
    }

    public CaptureFragment() {
        super(CaptureBindingInflater.INSTANCE);
        CaptureDependencyProvider onboardingInitializer = new CaptureDependencyProvider(this, 4);
        ViewModelProducer onboardingProducer = new ViewModelProducer(this, onboardingInitializer, 6);
        onboardingViewModelLazy = new SafeLazy(onboardingProducer);
        CaptureDependencyProvider factoryProducer = new CaptureDependencyProvider(this, 3);
        cameraViewModel = (ViewModelLazy) ViewModels.createLazy(this, ClassRefs.kotlinClass(LinkViewModel.class), (Function0) () -> requireActivity().getViewModelStore(), new ViewModelProducer(this, 5), factoryProducer);
        CaptureDependencyProvider topInitializer = new CaptureDependencyProvider(this, 1);
        topOverlayDrawable = new SafeLazy(topInitializer);
        CaptureDependencyProvider bottomInitializer = new CaptureDependencyProvider(this, 0);
        bottomOverlayDrawable = new SafeLazy(bottomInitializer);
        CaptureDependencyProvider statusInitializer = new CaptureDependencyProvider(this, 2);
        statusDrawableLazy = new SafeLazy(statusInitializer);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both event sources are observed with the fragment as owner in onCreate, so each gets one
        // observer per fragment instance rather than one per view.
        getOnboardingViewModel().events.observe(this, new ThemeBindingObserver(new CaptureFragmentActionHandler(this, 0)));
        // The notifications coroutine is suspended whenever the fragment drops below CREATED.
        OwnerExtensions.lifecycleScope(this).launchWhenCreated((scope, continuation) -> CaptureNotificationsCoroutineKt.CaptureNotificationsCoroutine(this, continuation));
        ((LinkViewModel) cameraViewModel.getValue()).eventChannel.observe(this, new ThemeBindingObserver(new CaptureFragmentActionHandler(this, 1)));
    }

    @Override
    public final void onStart() {
        // Stays true unless the calibration state says calibration can be skipped.
        boolean calibrationRequired = true;
        super.onStart();
        CaptureViewModel model = getOnboardingViewModel();
        // The checks run in the order onboarding, permissions, calibration, and the first one that
        // fails picks the destination. When the flag has never been stored, getBoolean returns
        // false and onboarding is shown.
        boolean showOnboarding = !model.settings.preferences.getBoolean("onboarding_shown", false);
        NavDirections directions = null;
        if (showOnboarding) {
            OnboardingArgs args = new OnboardingArgs();
            directions = new CaptureToOnboardingAction(args);
        } else {
            Context context = model.context;
            List permissions = RuntimePermissions.cameraPermissions;
            List required = RuntimePermissions.cameraPermissions;
            boolean allGranted = true;
            // An empty permission list counts as all granted. Otherwise the first permission whose
            // check is not PERMISSION_GRANTED (0) stops the loop.
            if (!(required instanceof Collection) || !required.isEmpty()) {
                Iterator iterator = required.iterator();
                while (iterator.hasNext()) {
                    if (ContextCompat.checkSelfPermission(context, (String) iterator.next()) != 0) {
                        allGranted = false;
                        break;
                    }
                }
            }
            if (!allGranted) {
                directions = new ActionToPermission(false);
            } else {
                // Only the last calibration phase lets the user skip calibration.
                int phase = model.calibration.getCalibrationState() - 1;
                if (phase != 0 && phase != 1 && phase != 2) {
                    if (phase != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    calibrationRequired = false;
                }
                if (calibrationRequired) {
                    directions = new ActionOnlyNavDirections(com.renrirel.capture.R.id.action_to_calibration);
                }
            }
        }
        // Because this runs in onStart, coming back from any of these screens repeats the checks.
        // A null direction means every check passed, and the camera screen stays.
        if (directions != null) {
            Fade fade = new Fade();
            // The fade is set as the reenter transition before navigating, so it plays when the
            // user comes back to this screen.
            setReenterTransition(fade);
            OwnerExtensions.findNavController(this).navigate(directions);
        }
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        CameraScreenBinding screen = (CameraScreenBinding) binding;
        FrameLayout root = screen.root;
        DispatchLambda insetsHandler = new DispatchLambda(screen, 11);
        InsetsListener insetsListener = new InsetsListener(insetsHandler, 2);
        // Insets applied to the root frame go to InsetsListener, which wraps a handler built
        // around the screen binding.
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        // flatMapLatest drops the inner flow for an earlier zoomFlow value as soon as a new one
        // arrives, so the autofocus observer only sees values derived from the latest one.
        Interop.asLiveData(FlowUtils.flatMapLatest(getCaptureControlsModel().zoomFlow, new OrientationMapper(null, 1)))
                .observe(getViewLifecycleOwner(), new AfExposureObserver(this, screen));
        Flow zoomFlow = getCaptureControlsModel().zoomFlow;
        // Unlike the next two sources, this one is not wrapped in flowWithLifecycle. LiveData
        // still only delivers to the observer while the view is started.
        Interop.asLiveData(new DelayedCollector(zoomFlow, 21)).observe(getViewLifecycleOwner(), new ControlPanelObserver2(screen, 1));
        Flow panelFlow = FlowUtils.flatMapLatest(getCaptureControlsModel().zoomFlow, new OrientationMapper(null, 2));
        LifecycleOwner panelOwner = getViewLifecycleOwner();
        Interop.asLiveData(LifecycleFlows.flowWithLifecycle(panelFlow, panelOwner))
                .observe(getViewLifecycleOwner(), new AfExposureObserver(screen, this));
        Flow rotationFlow = getCaptureControlsModel().zoomFlow;
        DelayedCollector rotationTransform = new DelayedCollector(rotationFlow, 22);
        LifecycleOwner rotationOwner = getViewLifecycleOwner();
        Interop.asLiveData(LifecycleFlows.flowWithLifecycle(rotationTransform, rotationOwner))
                .observe(getViewLifecycleOwner(), new ControlPanelObserver2(screen, 2));
        // A TransitionSet plays its children together by default, so the top panel fades and
        // slides at the same time. The coroutine below runs it only while the view is started.
        TransitionSet transition = new TransitionSet();
        Transition fade = new Fade();
        fade.addTarget(screen.topPanel);
        transition.addTransition(fade);
        Transition slide = new Slide(48);
        slide.addTarget(screen.topPanel);
        transition.addTransition(slide);
        LifecycleOwner transitionOwner = getViewLifecycleOwner();
        OwnerExtensions.lifecycleScope(transitionOwner).launchWhenStarted((scope, continuation) -> CaptureTransitionCoroutineKt.CaptureTransitionCoroutine(this, screen, transition, continuation));
        Flow controlsState = getCaptureControlsModel().captureModeFlow;
        LifecycleOwner controlsOwner = getViewLifecycleOwner();
        Interop.asLiveData(LifecycleFlows.flowWithLifecycle(controlsState, controlsOwner))
                .observe(getViewLifecycleOwner(), new ControlPanelObserver2(screen, 0));
        // The model receives surface texture and preview size callbacks directly, so it learns of
        // surface changes without going through this fragment.
        screen.textureView.setSurfaceTextureListener(getCaptureControlsModel().viewConfig);
        screen.previewLayout.setPreviewSizeListener(getCaptureControlsModel().viewConfigProvider);
        getCaptureControlsModel().captureControlsState.observe(getViewLifecycleOwner(), new ControlPanelObserver2(screen, 3));
        screen.firstButton.setOnClickListener(new CaptureClickListener(this, 0));
        screen.secondButton.setOnClickListener(new CaptureClickListener(this, 1));
    }

    public final void removeOverlays(CameraScreenBinding binding) {
        ViewOverlay overlay = binding.overlay.getOverlay();
        // getValue creates a drawable that has not been used yet only so that it can be removed.
        overlay.remove((AnimatedVectorDrawableCompat) topOverlayDrawable.getValue());
        overlay.remove((AnimatedVectorDrawableCompat) bottomOverlayDrawable.getValue());
    }

    /**
     * Clears the autofocus drawables (the top and bottom overlay drawables) from the viewfinder.
     */
    public final void clearAfOverlay(CameraScreenBinding binding) {
        removeOverlays(binding);
    }

    /**
     * The indicator drawn beside the autofocus area; the status drawable.
     */
    public final ProgressDrawable getAfIndicatorDrawable() {
        return getStatusDrawable();
    }

    public final CaptureControlsProvider getCaptureControlsModel() {
        // Returns the captureControlsModel field. onBindingReady reads it many times, so it must
        // be set before the binding is ready.
        return this.captureControlsModel;
    }

    public final ProgressDrawable getStatusDrawable() {
        return (ProgressDrawable) statusDrawableLazy.getValue();
    }

    public final CaptureViewModel getOnboardingViewModel() {
        return (CaptureViewModel) onboardingViewModelLazy.getValue();
    }
}

package com.renrirel.capture.ui.fragments;

import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.transition.Slide;
import androidx.transition.Transition;

import androidx.activity.OnBackPressedDispatcherKt;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import dispatch.ImageRouter;

import androidx.navigation.fragment.FragmentKt;

import listeners.ViewModelClickListener;

import onboarding.OnboardingButtonBinding;

import androidx.navigation.NavController;

import app.capture.controls.OnboardingIntroBinderFactory;
import app.capture.controls.OnboardingNavListener;

import storage.Persistable;

/**
 * Onboarding intro screen with a single button; it handles back presses itself and slides in from
 * the start edge.
 */
public final class OnboardingIntroFragment extends BaseFragment<OnboardingButtonBinding> {

    public Persistable learnMoreCallback;

    public static final int $ENTRY;
    public boolean handlesBack;
    // Set on the first arrival at this screen, when it moves on to the pager by itself.
    public boolean autoNavigated;

    static {
        $ENTRY = 0;
    }

    public OnboardingIntroFragment() {
        super(OnboardingIntroBinderFactory.INSTANCE);
        this.handlesBack = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback comes from the fragment arguments; a missing bundle, a missing key or a
        // value of another type all leave it null.
        Object callback = this.getArguments() != null ? this.getArguments().get("learnMoreCallback") : null;
        Persistable learnMore = callback instanceof Persistable ? (Persistable) callback : null;
        this.learnMoreCallback = learnMore;
        OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this, true, (kotlin.jvm.functions.Function1) new ImageRouter(this, 14));
        // Gravity 8388611 is Gravity.START, so the transition runs along the start edge.
        Transition transition = new Slide(8388611);
        transition.setInterpolator(new LinearInterpolator());
        this.setEnterTransition(transition);
        NavController navController = FragmentKt.findNavController(this);
        OnboardingNavListener listener = new OnboardingNavListener(this);
        // The listener is added to the nav controller's list, so it keeps getting destination
        // changes after this call; if there already is a current destination, it is reported to
        // the listener right away.
        navController.addOnDestinationChangedListener(listener);
    }

    @Override
    public final void onBindingReady(androidx.viewbinding.ViewBinding viewBinding) {
        OnboardingButtonBinding binding = (OnboardingButtonBinding) viewBinding;
        binding.button.setOnClickListener(new ViewModelClickListener(this, 12));
    }
}

package com.renrirel.capture.ui.fragments;

import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.transition.Slide;
import androidx.transition.Transition;

import c7.a_2;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import app.capture.dispatch.DispatchLambda;

import androidx.navigation.fragment.FragmentKt;

import listeners.ViewModelClickListener;

import onboarding.OnboardingButtonBinding;

import navigation.args.d0;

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

    static {
        $ENTRY = 0;
    }

    public OnboardingIntroFragment() {
        super(OnboardingIntroBinderFactory.INSTANCE);
        this.handlesBack = true;
    }

    @Override
    public final void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        // The callback comes from the fragment arguments; a missing bundle, a missing key or a
        // value of another type all leave it null.
        Object callback = this.y != null ? this.y.get("learnMoreCallback") : null;
        Persistable learnMore = callback instanceof Persistable ? (Persistable) callback : null;
        this.learnMoreCallback = learnMore;
        a_2.A(this.e0().z, this, new DispatchLambda(this, 14));
        // Gravity 8388611 is Gravity.START, so the transition runs along the start edge.
        Transition transition = new Slide(8388611);
        transition.setInterpolator(new LinearInterpolator());
        this.n0(transition);
        d0 navController = FragmentKt.findNavController(this);
        OnboardingNavListener listener = new OnboardingNavListener(this);
        // The listener is added to the nav controller's list, so it keeps getting destination
        // changes after this call.
        navController.p.add(listener);
        // Report the current destination right away if there already is one
        if (!navController.g.isEmpty()) {
            // Adding the listener does not replay the current destination here, so the top of the
            // back stack is passed to it by hand.
            listener.a(navController, navController.g.last().u);
        }
    }

    @Override
    public final void onBindingReady(i4.a_2 viewBinding) {
        OnboardingButtonBinding binding = (OnboardingButtonBinding) viewBinding;
        binding.button.setOnClickListener(new ViewModelClickListener(this, 12));
    }
}

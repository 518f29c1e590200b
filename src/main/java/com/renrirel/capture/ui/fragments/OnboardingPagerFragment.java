/*
 * Shows the onboarding pages in a ViewPager2 with a page indicator and a button, and sets a slide
 * transition for leaving. Its OnboardingViewModel is created lazily on the first getViewModel
 * call, through an owner lazy that resolves to this fragment and a factory from factoryProducer.
 * onBindingReady hands the view model's items to the adapter, then finds the permissions page and
 * passes its position to a page change callback and to the button's click listener. The items must
 * include a PermissionsItem, or binding throws.
 */
package com.renrirel.capture.ui.fragments;

import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.viewpager2.widget.ViewPager2;

import app.layout.CallbackAdapter;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import dispatch.ImageRouter;

import factories.ViewModelFactory;

import app.flow2.OnboardingViewModel;
import app.flow2.PagerItem;
import app.flow2.PermissionsItem;

import androidx.viewbinding.ViewBinding;

import java.util.Iterator;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;

import onboarding.OnboardingIndicatorBinding;

import picker.ThemePagerAdapter;

import app.capture.controls.CreationExtrasLambda;
import app.capture.controls.DispatchLambda;
import app.capture.controls.OnboardingPagerBindingFactory;
import app.capture.controls.OnboardingPagerLimitCoroutineKt;
import app.capture.controls.OnboardingTabClickListener;
import app.capture.controls.PagerChangeCallback;
import app.capture.controls.ViewModelStoreLambda;

import camera.threading.CameraComponents;

import app.prefs.MathUtils;


import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class OnboardingPagerFragment extends BaseFragment<OnboardingIndicatorBinding> {

    public final ViewModelLazy viewModelLazy;
    public ViewModelFactory viewHelper;
    public CameraComponents executors;

    public static final int $ENTRY;

    static {
        $ENTRY = 0;
    }

    public OnboardingPagerFragment() {
        super(OnboardingPagerBindingFactory.INSTANCE);
        DispatchLambda factoryProducer = new DispatchLambda(this, 4);
        Function0 ownerProducer = () -> this;
        // NONE means no locking, so this owner lazy is not meant to be read from several threads
        // at once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // Nothing is built yet; the view model is created when viewModelLazy is first read, so the
        // fragment must be attached by then.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ViewModelStoreLambda(owner, 0), new CreationExtrasLambda(owner, 0), factoryProducer);
    }

    public final OnboardingViewModel getViewModel() {
        return (OnboardingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Transition exit = new Slide(8388613);
        exit.setInterpolator(new LinearInterpolator());
        this.setExitTransition(exit);
    }

    @Override
    public final void onBindingReady(ViewBinding viewBinding) {
        OnboardingIndicatorBinding binding = (OnboardingIndicatorBinding) viewBinding;
        ViewPager2 pager = binding.pager;
        ThemePagerAdapter themePagerAdapter = new ThemePagerAdapter(this.executors, this, new CallbackAdapter(this, 20));
        // The view model's items go to the adapter's differ before the adapter is set on the
        // pager.
        themePagerAdapter.differ.submitList(this.getViewModel().items);
        pager.setAdapter(themePagerAdapter);
        // Runs only while the view lifecycle is at least STARTED, suspending below that, and is
        // cancelled when the view is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> OnboardingPagerLimitCoroutineKt.OnboardingPagerLimitCoroutine(binding, this, continuation));
        // Position of the permissions page, or -1 if there is none
        Iterator<PagerItem> iterator = this.getViewModel().items.iterator();
        int index = 0;
        // Linear search: for items [intro, permissions, extra] the loop stops at the
        // PermissionsItem with index 1; if the iterator runs out, index becomes -1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next() instanceof PermissionsItem) {
                break;
            }
            ++index;
        }
        // Without a permissions page, binding stops here with an IllegalStateException, since -1
        // is not a valid page for the callback and listener below.
        if (!(index >= 0)) {
            String message = "Check failed.".toString();
            throw new IllegalStateException(message);
        }
        pager.registerOnPageChangeCallback(new PagerChangeCallback(index, this, binding));
        // The count comes from the same items list the adapter received above.
        binding.indicator.setPagesCount(this.getViewModel().items.size());
        // ViewPager2 keeps every registered callback, so both this one and PagerChangeCallback get
        // each page change.
        pager.registerOnPageChangeCallback(binding.indicator.getPagerCallback());
        ConstraintLayout root = binding.rootView;
        MathUtils.applyInsets(root, new ImageRouter(binding, 15));
        binding.button.setOnClickListener(new OnboardingTabClickListener(this, binding, index));
    }
}

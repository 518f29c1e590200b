/*
 * Acts as a lazy supplier for a fragment: invoke routes each kind either to createViewModel, which
 * asks a ViewModelProvider for a specific view model class, or to creationExtras. Kinds 5, 9, 10,
 * 12, 14 and any value not listed go to creationExtras; the others go to createViewModel, where 13
 * lands on the default branch. The producer supplies a ViewModelProvider.Factory for view model
 * kinds and CreationExtras for extras kinds, so callers must pair each kind with the matching
 * producer type.
 */
package app.calibration2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.actions.BluetoothSetupViewModel;
import app.actions.FeedbackViewModel;
import viewmodels.CaptureViewModel;
import app.gallery2.GalleryViewModel;
import app.flow2.OnboardingViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Lazily supplies view models or their creation extras for a fragment; {@code kind} selects the variant.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    /**
     * Fixed per instance; its value decides both which method invoke calls and which branch runs
     * inside that method.
     */
    public final int kind;
    /**
     * Null only when the two-argument constructor is used; creationExtras checks for null, but
     * createViewModel invokes it without a check.
     */
    public final Function0 producer;
    public final Fragment fragment;

    public ViewModelFactory(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        // With no producer, only the kinds routed to creationExtras are usable, and they always
        // fall back to the activity's default extras.
        producer = null;
        this.fragment = fragment;
    }

    /**
     * Each call invokes producer for a fresh factory; ViewModelProvider.get then returns the
     * instance already stored for that owner and class, or creates one with that factory.
     */
    public final ViewModel createViewModel() {
        switch (kind) {
            case 0:
                // The owner is either this fragment or its parent through requireParentFragment,
                // which throws IllegalStateException when there is no parent; view models owned by
                // the parent are shared by the fragments under it.
                return new ViewModelProvider(fragment, (ViewModelProvider.Factory) producer.invoke()).get(CalibrationViewModel.class);
            case 1:
                return new ViewModelProvider(fragment.requireParentFragment(), (ViewModelProvider.Factory) producer.invoke()).get(OnboardingViewModel.class);
            case 2:
                return new ViewModelProvider(fragment.requireParentFragment(), (ViewModelProvider.Factory) producer.invoke()).get(OnboardingViewModel.class);
            case 3:
                return new ViewModelProvider(fragment, (ViewModelProvider.Factory) producer.invoke()).get(FeedbackViewModel.class);
            case 4:
                return new ViewModelProvider(fragment.requireParentFragment(), (ViewModelProvider.Factory) producer.invoke()).get(CaptureViewModel.class);
            case 6:
                return new ViewModelProvider(fragment, (ViewModelProvider.Factory) producer.invoke()).get(CaptureViewModel.class);
            case 7:
                return new ViewModelProvider(fragment, (ViewModelProvider.Factory) producer.invoke()).get(BluetoothSetupViewModel.class);
            case 8:
                // Kinds 4 and 8 both resolve CaptureViewModel on the parent, so they reach the
                // same instance; kind 6 uses this fragment and gets its own.
                return new ViewModelProvider(fragment.requireParentFragment(), (ViewModelProvider.Factory) producer.invoke()).get(CaptureViewModel.class);
            case 11:
                return new ViewModelProvider(fragment.requireParentFragment(), (ViewModelProvider.Factory) producer.invoke()).get(GalleryViewModel.class);
            default:
                // Reached by kind 13 from invoke and by any kind not listed here: a
                // GalleryViewModel scoped to this fragment, unlike kind 11, which uses the parent.
                return new ViewModelProvider(fragment, (ViewModelProvider.Factory) producer.invoke()).get(GalleryViewModel.class);
        }
    }

    /**
     * Every branch runs the same logic: use the producer's extras when both the producer and its
     * result are non-null, otherwise the hosting activity's default extras.
     */
    public final CreationExtras creationExtras() {
        switch (kind) {
            case 5:
                {
                    Function0 producer = this.producer;
                    CreationExtras extras;
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity, so this fallback needs an attached fragment.
                    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    return extras;
                }
            case 9:
                {
                    Function0 producer = this.producer;
                    CreationExtras extras;
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    return extras;
                }
            case 10:
                {
                    Function0 producer = this.producer;
                    CreationExtras extras;
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    return extras;
                }
            case 12:
                {
                    Function0 producer = this.producer;
                    CreationExtras extras;
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    return extras;
                }
            case 14:
                {
                    Function0 producer = this.producer;
                    CreationExtras extras;
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    return extras;
                }
            default:
                {
                    Function0 producer = this.producer;
                    CreationExtras extras;
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    return extras;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return creationExtras();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            case 8:
                return createViewModel();
            case 9:
                return creationExtras();
            case 10:
                return creationExtras();
            case 11:
                return createViewModel();
            case 12:
                return creationExtras();
            case 13:
                return createViewModel();
            case 14:
                return creationExtras();
            default:
                return creationExtras();
        }
    }

    /**
     * The producer's result type must match what the chosen kind casts it to, or the cast in
     * createViewModel or creationExtras throws ClassCastException.
     */
    public ViewModelFactory(Fragment fragment, Function0 producer, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.producer = producer;
    }
}

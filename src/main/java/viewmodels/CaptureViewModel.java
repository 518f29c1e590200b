/*
 * Holds what the capture screen consults when it starts: a context, the preference store, the
 * onboarding manager and the calibration store. It also holds the events LiveData that the screen
 * observes for navigation. The model does no work of its own. The constructor checks each argument
 * for null and stores them unchanged.
 */
package viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.camera.failure.CalibrationStateStore;
import app.onboarding.OnboardingManager;
import checks.Preconditions;
import storage.PreferencesStore;

/**
 * The capture screen's start-up view model: what CaptureFragment.onStart reads to choose between
 * onboarding, permissions and calibration, and the navigation events the screen follows.
 */
public final class CaptureViewModel extends ViewModel {
    public final Context context;
    /** Holds the "onboarding_shown" flag. */
    public final PreferencesStore settings;
    public final OnboardingManager onboardingManager;
    /** The stored calibration state of this device. */
    public final CalibrationStateStore calibration;
    /** Navigation events for the capture screen, observed while it is created. */
    public final MutableLiveData events = new MutableLiveData();

    public CaptureViewModel(Context context, PreferencesStore settings, OnboardingManager onboardingManager, CalibrationStateStore calibration) {
        // Every null check runs before the first field is assigned.
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(settings, "settings");
        Preconditions.checkNotNullParameter(onboardingManager, "onboardingManager");
        Preconditions.checkNotNullParameter(calibration, "calibration");
        this.context = context;
        this.settings = settings;
        this.onboardingManager = onboardingManager;
        this.calibration = calibration;
    }
}

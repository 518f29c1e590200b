package app.capture.controls2;

import android.content.Context;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.CaptureModeSetting;
import app.devicegroups.ManualPowerCoordinator;
import app.devicegroups.TemperatureCoordinator2;
import app.loader.FlashEffectSetting;
import app.loader.WarmthEffectSetting;
import app.onboarding.OnboardingManager;

/**
 * Builds a new CaptureControlsViewModel each time get is called; no instance is kept between
 * calls.
 */
public final class CaptureControlsFactory implements vg.b_2 {
    public final yg.a_2 captureControlsProviderFactory;
    public final yg.a_2 captureModeProvider;
    public final yg.a_2 fragmentProvider;
    public final yg.a_2 contextProvider;
    public final yg.a_2 flashGroupProvider;
    public final yg.a_2 flashPowerProvider;
    public final yg.a_2 flashTemperatureProvider;
    public final yg.a_2 flashEffectProvider;
    public final yg.a_2 warmthEffectProvider;
    public final yg.a_2 onboardingProvider;

    /**
     * Constructor parameters come in a different order from the fields, so match them by name, not
     * by position.
     */
    public CaptureControlsFactory(yg.a_2 fragmentProvider, yg.a_2 contextProvider, yg.a_2 captureModeProvider, yg.a_2 flashGroupProvider, yg.a_2 flashPowerProvider, yg.a_2 flashTemperatureProvider, yg.a_2 captureControlsProviderFactory, yg.a_2 flashEffectProvider, yg.a_2 warmthEffectProvider, yg.a_2 onboardingProvider) {
        this.fragmentProvider = fragmentProvider;
        this.contextProvider = contextProvider;
        this.captureModeProvider = captureModeProvider;
        this.flashGroupProvider = flashGroupProvider;
        this.flashPowerProvider = flashPowerProvider;
        this.flashTemperatureProvider = flashTemperatureProvider;
        this.captureControlsProviderFactory = captureControlsProviderFactory;
        this.flashEffectProvider = flashEffectProvider;
        this.warmthEffectProvider = warmthEffectProvider;
        this.onboardingProvider = onboardingProvider;
    }

    @Override
    public final Object get() {
        // Each provider's result is cast to the view model's parameter type; a provider that
        // returns the wrong type causes a ClassCastException here.
        return new CaptureControlsViewModel((androidx.fragment.app.y_2)this.fragmentProvider.get(), (Context)this.contextProvider.get(), (CaptureModeSetting)this.captureModeProvider.get(), (CaptureFlashController)this.flashGroupProvider.get(), (ManualPowerCoordinator)this.flashPowerProvider.get(), (TemperatureCoordinator2)this.flashTemperatureProvider.get(), (CameraSessionController)this.captureControlsProviderFactory.get(), (FlashEffectSetting)this.flashEffectProvider.get(), (WarmthEffectSetting)this.warmthEffectProvider.get(), (OnboardingManager)this.onboardingProvider.get());
    }
}

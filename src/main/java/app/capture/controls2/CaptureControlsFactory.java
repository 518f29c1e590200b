/*
 * Supplies CaptureControlsViewModel instances through Dagger's Factory interface. Each get() call
 * asks all ten stored providers for a value and casts each one to the type the view model's
 * constructor expects. It then passes them in that constructor's parameter order. Nothing is
 * cached here, so every call builds a new view model; whether the arguments themselves are shared
 * depends on the providers.
 */
package app.capture.controls2;

import android.content.Context;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.CaptureModeSetting;
import app.devicegroups.ManualPowerCoordinator;
import app.devicegroups.TemperatureCoordinator2;
import app.loader.FlashEffectSetting;
import app.loader.WarmthEffectSetting;
import app.onboarding.OnboardingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CaptureControlsFactory implements Factory {
    /**
     * Declared first among the fields but taken seventh by the constructor and by get(); get()
     * casts its value to CameraSessionController, the view model's session source.
     */
    public final Provider captureControlsProviderFactory;
    public final Provider captureModeProvider;
    public final Provider fragmentProvider;
    public final Provider contextProvider;
    public final Provider flashGroupProvider;
    public final Provider flashPowerProvider;
    public final Provider flashTemperatureProvider;
    public final Provider flashEffectProvider;
    public final Provider warmthEffectProvider;
    public final Provider onboardingProvider;

    /**
     * Parameter order follows the view model constructor, not the field declarations. All
     * parameters share the raw Provider type, so swapping two of them still compiles but hands the
     * wrong object to get(), where it surfaces as a ClassCastException.
     */
    public CaptureControlsFactory(Provider fragmentProvider, Provider contextProvider, Provider captureModeProvider, Provider flashGroupProvider, Provider flashPowerProvider, Provider flashTemperatureProvider, Provider captureControlsProviderFactory, Provider flashEffectProvider, Provider warmthEffectProvider, Provider onboardingProvider) {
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
        return new CaptureControlsViewModel((androidx.fragment.app.Fragment)this.fragmentProvider.get(), (Context)this.contextProvider.get(), (CaptureModeSetting)this.captureModeProvider.get(), (CaptureFlashController)this.flashGroupProvider.get(), (ManualPowerCoordinator)this.flashPowerProvider.get(), (TemperatureCoordinator2)this.flashTemperatureProvider.get(), (CameraSessionController)this.captureControlsProviderFactory.get(), (FlashEffectSetting)this.flashEffectProvider.get(), (WarmthEffectSetting)this.warmthEffectProvider.get(), (OnboardingManager)this.onboardingProvider.get());
    }
}

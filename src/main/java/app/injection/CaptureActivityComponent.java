package app.injection;

import androidx.fragment.app.f0_2;

import app.exposure.ExposureProvider;
import app.injection2.AppSwitchProvider;
import app.injection2.ScopedSwitchProvider;
import app.update.AppUpdateRepository;

import com.renrirel.capture.calibration.ui.CalibrationFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingImageFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;
import com.renrirel.capture.ui.CaptureActivity;
import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureFragment;
import com.renrirel.capture.ui.fragments.ConnectDeviceFragment;
import com.renrirel.capture.ui.fragments.EOLInfoFragment;
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;
import com.renrirel.capture.ui.fragments.PermissionsFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;
import com.renrirel.imagegallery.ui.fragments.PreviewImageFragment;

import java.util.Collections;
import java.util.Map;

import logging.Logger;
import shake.ThemeManager;

/**
 * Activity-scoped graph. It holds one SwitchingProvider per fragment type and the activity-level
 * providers that fragment components reuse.
 */
public final class CaptureActivityComponent implements tg.b_2 {
    public final CaptureActivityComponent componentRef;
    public final AppComponent appComponent;
    public SwitchingProvider captureFragmentProvider;
    public SwitchingProvider connectDeviceProvider;
    public SwitchingProvider galleryProvider;
    public SwitchingProvider imagePagerProvider;
    public SwitchingProvider imageProvider;
    public SwitchingProvider previewImageProvider;
    public SwitchingProvider calibrationProvider;
    public SwitchingProvider permissionsProvider;
    public SwitchingProvider onboardingIntroProvider;
    public SwitchingProvider onboardingPagerProvider;
    public SwitchingProvider onboardingImageProvider;
    public SwitchingProvider onboardingVideoProvider;
    public SwitchingProvider appSettingsProvider;
    public SwitchingProvider eolInfoProvider;
    public vg.c_2 activityProvider;
    public yg.a_2 controlsFactoryProvider;

    public CaptureActivityComponent(AppComponent appComponent, Logger logger, CaptureActivity activity) {

        // componentRef is set first so the SwitchingProviders, and the factories they build, can
        // reach this component through it.
        this.componentRef = this;
        this.appComponent = appComponent;
        // Each index here must equal the matching case in SwitchingProvider.get(). The numbers 0
        // to 13 are each used exactly once.
        this.captureFragmentProvider = new SwitchingProvider(this, 5);
        this.connectDeviceProvider = new SwitchingProvider(this, 6);
        this.galleryProvider = new SwitchingProvider(this, 7);
        this.imagePagerProvider = new SwitchingProvider(this, 8);
        this.imageProvider = new SwitchingProvider(this, 9);
        this.previewImageProvider = new SwitchingProvider(this, 10);
        this.calibrationProvider = new SwitchingProvider(this, 11);
        this.permissionsProvider = new SwitchingProvider(this, 12);
        this.onboardingIntroProvider = new SwitchingProvider(this, 13);
        this.onboardingPagerProvider = new SwitchingProvider(this, 0);
        this.onboardingImageProvider = new SwitchingProvider(this, 1);
        this.onboardingVideoProvider = new SwitchingProvider(this, 2);
        this.appSettingsProvider = new SwitchingProvider(this, 3);
        this.eolInfoProvider = new SwitchingProvider(this, 4);

        vg.b_2 activityFactory = vg.c_2.a(activity);
        this.activityProvider = (vg.c_2) activityFactory;

        // The scoped provider is wrapped by vg.a_2.a and fed into controlsFactoryProvider.
        // CaptureFragmentComponent reads controlsFactoryProvider, so it must be assigned in this
        // constructor.
        yg.a_2 scopedProvider = vg.a_2.a(new ScopedSwitchProvider(logger, activityFactory, 1));

        AppSwitchProvider threadProvider = appComponent.threadProvider;
        AppSwitchProvider exposureSwitchProvider = appComponent.exposureSwitchProvider;

        this.controlsFactoryProvider = vg.a_2.a(new ExposureProvider(threadProvider, scopedProvider, exposureSwitchProvider, 13));

    }

    @Override
    public final void a(Object arg0) {
        // Any argument other than a CaptureActivity throws ClassCastException.
        CaptureActivity captureActivity = (CaptureActivity) arg0;
        captureActivity.androidInjector = buildActivityInjectorMap();
        // themeManager and appUpdateRepository are fetched from the app component on each
        // injection.
        captureActivity.themeManager = (ThemeManager) appComponent.themeManagerProvider.get();
        captureActivity.appUpdateRepository = (AppUpdateRepository) this.appComponent.appUpdateProvider.get();
    }

    /**
     * Rebuilt on every call, so each injected activity or fragment gets its own map instance.
     */
    public final tg.c_2 buildActivityInjectorMap() {
        // The capacity hint 15 equals the number of entries added below. Keep it in step when
        // adding fragment bindings.
        f0_2 builder = new f0_2(15, 0);
        builder.e(CaptureActivity.class, this.appComponent.activityInjector);
        builder.e(CaptureFragment.class, this.captureFragmentProvider);
        builder.e(ConnectDeviceFragment.class, this.connectDeviceProvider);
        builder.e(GalleryFragment.class, this.galleryProvider);
        builder.e(ImagePagerFragment.class, this.imagePagerProvider);
        builder.e(ImageFragment.class, this.imageProvider);
        builder.e(PreviewImageFragment.class, this.previewImageProvider);
        builder.e(CalibrationFragment.class, this.calibrationProvider);
        builder.e(PermissionsFragment.class, this.permissionsProvider);
        builder.e(OnboardingIntroFragment.class, this.onboardingIntroProvider);
        builder.e(OnboardingPagerFragment.class, this.onboardingPagerProvider);
        builder.e(OnboardingImageFragment.class, this.onboardingImageProvider);
        builder.e(OnboardingVideoFragment.class, this.onboardingVideoProvider);
        builder.e(AppSettingsFragment.class, this.appSettingsProvider);
        builder.e(EOLInfoFragment.class, this.eolInfoProvider);

        Map injectors = builder.a();
        // No string-keyed injectors are bound, so the second map is always empty.
        Map keyedInjectors = Collections.emptyMap();

        return new tg.c_2(
               injectors,
               keyedInjectors);
    }

}

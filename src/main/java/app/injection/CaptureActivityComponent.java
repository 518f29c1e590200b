/*
 * Holds the object graph for one CaptureActivity: the constructor makes one SwitchingProvider per
 * supported fragment and two cached providers, and buildActivityInjectorMap maps each fragment
 * class to its provider. inject gives the activity that dispatcher and sets its theme manager and
 * update repository from AppComponent. Fragment components such as CalibrationComponent and
 * CaptureFragmentComponent read this component's fields, so these must be set before any fragment
 * is injected.
 */
package app.injection;

import dagger.internal.MapBuilder;

import app.exposure.ExposureProviderFactory;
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

import activitymodule.ActivityModule;
import shake.ThemeManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CaptureActivityComponent implements AndroidInjector {
    /**
     * Always this same object; SwitchingProvider hands it to each FragmentInjectorFactory.
     */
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
    public InstanceFactory activityProvider;
    // The activity as the session graph reads it: the source of key events.
    public InstanceFactory activityFactory;
    public Provider controlsFactoryProvider;

    public CaptureActivityComponent(AppComponent appComponent, ActivityModule logger, CaptureActivity activity) {

        this.componentRef = this;
        this.appComponent = appComponent;
        // Each index selects a branch of SwitchingProvider.get, and the numbers do not follow
        // field order: the capture fragment is 5, the onboarding pager 0, and the onboarding
        // intro's 13 has no case of its own, so it falls to that method's default branch.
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

        // InstanceFactory.create rejects a null activity with NullPointerException; its get()
        // always returns this activity.
        dagger.internal.Factory activityFactory = InstanceFactory.create(activity);
        this.activityProvider = (InstanceFactory) activityFactory;
        this.activityFactory = this.activityProvider;

        // DoubleCheck computes the ScopedSwitchProvider's value on the first get() and reuses it
        // for the life of this component; it is kept in no field and is reached only through
        // controlsFactoryProvider.
        Provider scopedProvider = DoubleCheck.provider(new ScopedSwitchProvider(logger, activityFactory, 1));

        AppSwitchProvider threadProvider = appComponent.contextSwitch;
        AppSwitchProvider exposureSwitchProvider = appComponent.taskSwitch;

        // Also cached by DoubleCheck, so one controls factory exists per activity component;
        // CaptureFragmentComponent reads this field and so shares that instance.
        this.controlsFactoryProvider = DoubleCheck.provider(new ExposureProviderFactory(threadProvider, scopedProvider, exposureSwitchProvider, 13));

    }

    @Override
    public final void inject(Object arg0) {
        CaptureActivity captureActivity = (CaptureActivity) arg0;
        // A new dispatcher is built on each inject call rather than stored.
        captureActivity.androidInjector = buildActivityInjectorMap();
        // These casts throw ClassCastException if a provider returns another type.
        captureActivity.themeManager = (ThemeManager) appComponent.handlerProvider.get();
        captureActivity.appUpdateManager = (AppUpdateRepository) this.appComponent.bluetoothProvider.get();
    }

    /**
     * Returns a dispatcher that picks an injector factory by the class of the object being
     * injected; an object whose class has no entry cannot be injected through it.
     * CalibrationComponent calls this too, so a fragment type added here also becomes injectable
     * inside the calibration screen.
     */
    public final DispatchingAndroidInjector buildActivityInjectorMap() {
        // The expected size matches the fifteen put calls below.
        MapBuilder builder = MapBuilder.newMapBuilder(15);
        builder.put(CaptureActivity.class, this.appComponent.activityInjector);
        builder.put(CaptureFragment.class, this.captureFragmentProvider);
        builder.put(ConnectDeviceFragment.class, this.connectDeviceProvider);
        builder.put(GalleryFragment.class, this.galleryProvider);
        builder.put(ImagePagerFragment.class, this.imagePagerProvider);
        builder.put(ImageFragment.class, this.imageProvider);
        builder.put(PreviewImageFragment.class, this.previewImageProvider);
        builder.put(CalibrationFragment.class, this.calibrationProvider);
        builder.put(PermissionsFragment.class, this.permissionsProvider);
        builder.put(OnboardingIntroFragment.class, this.onboardingIntroProvider);
        builder.put(OnboardingPagerFragment.class, this.onboardingPagerProvider);
        builder.put(OnboardingImageFragment.class, this.onboardingImageProvider);
        builder.put(OnboardingVideoFragment.class, this.onboardingVideoProvider);
        builder.put(AppSettingsFragment.class, this.appSettingsProvider);
        builder.put(EOLInfoFragment.class, this.eolInfoProvider);

        Map injectors = builder.build();
        // No string-keyed injectors are supplied.
        Map keyedInjectors = Collections.emptyMap();

        return DispatchingAndroidInjector_Factory.newInstance(
               injectors,
               keyedInjectors);
    }

}

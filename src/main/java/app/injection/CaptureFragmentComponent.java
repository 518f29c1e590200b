/*
 * Builds the graph for one CaptureFragment on top of its activity and app components, then injects
 * that fragment. The constructor creates five ControlsProviders and a chain of providers in which
 * each step reads fields set by earlier ones, ending with cached session, controls, exposure and
 * flash providers that are also exposed under alias fields. inject sets the fragment's Android
 * injector from buildFragmentInjectorMap, which joins the activity's fifteen entries with four
 * control-fragment entries, and sets its controls model, notifications model and two view model
 * factories. A field read before it is assigned is still null, so the constructor's order must be
 * kept.
 */
package app.injection;

import analytics.ModuleFactory;
import analytics.ProviderFactory;

import dagger.internal.MapBuilder;

import app.bluetooth2.ServiceFactory;
import app.camera3.ViewConfigurationProvider;
import app.capture.controls2.CameraSessionController;
import app.capture.controls2.CaptureControlsFactory;
import app.capture.controls2.CaptureControlsProvider;
import app.capture.controls2.EolNotificationManager;
import app.exposure.ExposureModuleFactory;
import app.exposure.ExposureProviderFactory;
import app.injection2.AppSwitchProvider;
import app.injection2.ThreadSwitchProvider;

import app.capture.CaptureRequestFactory;

import app.injection3.CaptureProviderFactory;

import com.renrirel.capture.calibration.ui.CalibrationFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingImageFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;
import com.renrirel.capture.ui.CaptureActivity;
import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.CaptureFragment;
import com.renrirel.capture.ui.fragments.ConnectDeviceFragment;
import com.renrirel.capture.ui.fragments.CurrentCaptureControlValueFragment;
import com.renrirel.capture.ui.fragments.EOLInfoFragment;
import com.renrirel.capture.ui.fragments.FlashControlFragment;
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;
import com.renrirel.capture.ui.fragments.PermissionsFragment;
import com.renrirel.capture.ui.fragments.SecondaryControlsFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;
import com.renrirel.imagegallery.ui.fragments.PreviewImageFragment;

import java.util.Collections;
import java.util.Map;

import factories.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CaptureFragmentComponent implements AndroidInjector {

    public final CaptureRequestFactory fragmentModule;
    public final AppComponent appComponent;
    public final CaptureActivityComponent captureActivityComponent;
    public final CaptureFragment captureFragment;
    /**
     * Always this object; ControlsProvider passes it on to every factory it builds.
     */
    public final CaptureFragmentComponent self;
    public ControlsProvider captureControlsProvider;
    public ControlsProvider currentControlValueProvider;
    public ControlsProvider secondaryControlsProvider;
    public ControlsProvider flashControlProvider;
    public ControlsProvider controlsProvider;
    public ModuleFactory captureModeFactory;
    public ModuleFactory appSwitchModuleFactory;
    public ModuleFactory wrappedSwitchModuleFactory;
    public ExposureModuleFactory exposureModuleFactory;
    public ServiceFactory serviceFactory;
    public InstanceFactory fragmentProvider;
    public Provider sessionProvider;
    public ModuleFactory cameraManagerModuleFactory;
    public ProviderFactory storageProviderFactory;
    public ExposureModuleFactory captureViewModelFactory;
    public ModuleFactory sharedViewModelFactory;
    public CaptureProviderFactory repositoryModuleProvider;
    public CaptureProviderFactory fragmentModuleProvider;
    public Provider exposureStateProvider;
    public CaptureProviderFactory captureRepositoryModuleProvider;
    public CaptureProviderFactory sessionModuleProvider;
    public Provider captureControlsStateProvider;
    public Provider captureControlsModelProvider;
    public Provider settingsStateProvider;
    public ModuleFactory controlsModuleFactory;
    public CaptureProviderFactory controlsModuleProvider;
    public Provider flashStateProvider;
    public Provider flashControlsProvider;

    // The members injector reads these under its own names: the fragment, the secondary controls'
    // view model, the manual power coordinator and the flash video light controller.
    public final CaptureFragment fragment;
    public Provider actionsSourceProvider;
    public Provider manualPowerProvider;
    public Provider flashVideoLightProvider;
    // The session graph reads these: the coordinate system helper, the manual power and
    // temperature coordinators and the flash video light controller.
    public Provider timerProvider;
    public Provider captureModeProvider;
    public Provider triggerProvider;
    public Provider fragmentStateProvider;

    public CaptureFragmentComponent(
            AppComponent appComponent
            ,
            CaptureActivityComponent captureActivityComponent
            ,
            CaptureRequestFactory fragmentModule
            ,
            CaptureFragment captureFragment) {

        this.self = this;
        this.appComponent = appComponent;
        this.captureActivityComponent = captureActivityComponent;
        this.captureFragment = captureFragment;
        this.fragmentModule = fragmentModule;

        // Indexes 0 to 3 back the four control-fragment entries of the injector map; index 4
        // yields a ProviderBundle and serves only as an input to sessionProvider.
        this.captureControlsProvider = new ControlsProvider(this, 0);
        this.currentControlValueProvider = new ControlsProvider(this, 1);
        this.secondaryControlsProvider = new ControlsProvider(this, 2);
        this.flashControlProvider = new ControlsProvider(this, 3);
        this.controlsProvider = new ControlsProvider(this, 4);

        Provider contextProvider = appComponent.contextProvider;
        // Each chained assignment stores a factory in its field and keeps a local for the next
        // step; wrappedSwitchModuleFactory takes appSwitchModuleFactory itself as its source.
        ModuleFactory contextFactory = this.captureModeFactory = new ModuleFactory(contextProvider, 14);
        AppSwitchProvider appSwitchProvider = appComponent.storageSwitch;
        ModuleFactory appSwitchFactory = this.appSwitchModuleFactory = new ModuleFactory(appSwitchProvider, 5);
        ModuleFactory wrappedFactory = this.wrappedSwitchModuleFactory = new ModuleFactory(appSwitchFactory, 6);
        Provider viewConfigProvider = appComponent.previewProvider;
        ThreadSwitchProvider modeSwitchProvider = appComponent.captureThreadSwitch;
        ExposureModuleFactory exposureFactory = this.exposureModuleFactory = new ExposureModuleFactory(appSwitchProvider, viewConfigProvider, modeSwitchProvider, wrappedFactory, 1);
        // This local shadows the captureModeProvider field, which stays null until the alias
        // assignments at the end.
        Provider captureModeProvider = appComponent.storageProvider;
        ThreadSwitchProvider flashSwitchProvider = appComponent.flashSwitchProvider;
        // serviceFactory must be set before sessionProvider reads it below.
        this.serviceFactory = new ServiceFactory(appSwitchProvider, contextFactory, captureModeProvider, exposureFactory, flashSwitchProvider, 7);

        // Wraps the fragment given to the constructor; InstanceFactory.create throws
        // NullPointerException if it is null.
        dagger.internal.Factory fragmentFactory = InstanceFactory.create(captureFragment);
        this.fragmentProvider = (InstanceFactory) fragmentFactory;
        // DoubleCheck makes the session service a single instance per component; it needs
        // controlsProvider and serviceFactory already set, and later steps and inject read it.
        this.sessionProvider = DoubleCheck.provider(new ServiceFactory(
                this.controlsProvider,
                appComponent.cameraControlsProvider,
                appComponent.calibrationProvider,
                this.serviceFactory,
                fragmentFactory,
                9));

        // handlerSwitch is read twice, once through the static ModuleFactory.create and once for
        // storageProviderFactory.
        ModuleFactory cameraManagerFactory = this.cameraManagerModuleFactory = ModuleFactory.create(appComponent.handlerSwitch);
        AppSwitchProvider imageSaverProvider = appComponent.calibrationSwitch;
        AppSwitchProvider cameraManagerProvider = appComponent.handlerSwitch;
        ProviderFactory storageFactory = this.storageProviderFactory = new ProviderFactory(imageSaverProvider, cameraManagerProvider, 6);
        AppSwitchProvider threadProvider = appComponent.contextSwitch;
        Provider controlsFactoryProvider = captureActivityComponent.controlsFactoryProvider;
        // Reads the activity component's cached controls factory, so every capture fragment of one
        // activity shares it; inject wraps this as the fragment's main view model factory.
        this.captureViewModelFactory = new ExposureModuleFactory(threadProvider, cameraManagerFactory, controlsFactoryProvider, storageFactory, 9);
        // Source of the gallery navigation view model factory set in inject.
        this.sharedViewModelFactory = new ModuleFactory(threadProvider, 24);

        Provider captureRepositoryProvider = appComponent.captureRepositoryProvider;
        // All CaptureProviderFactory instances share the one fragmentModule passed to the
        // constructor.
        CaptureProviderFactory repositoryModule = this.repositoryModuleProvider = new CaptureProviderFactory(fragmentModule, captureRepositoryProvider, 4);
        CaptureProviderFactory fragmentModuleSource = this.fragmentModuleProvider = new CaptureProviderFactory(fragmentModule, this.fragmentProvider, 0);
        Provider flashPowerProvider = appComponent.flashPowerProvider;
        Provider exposureProvider = appComponent.exposureProvider;
        // Cached exposure state built from the repository module and fragment module providers
        // just above; also exposed as manualPowerProvider and captureModeProvider.
        this.exposureStateProvider = DoubleCheck.provider(new ExposureModuleFactory(flashPowerProvider, repositoryModule, exposureProvider, fragmentModuleSource, 3));

        // A second module provider over the same captureRepositoryProvider with a different index,
        // used by the controls state.
        this.captureRepositoryModuleProvider = new CaptureProviderFactory(fragmentModule, appComponent.captureRepositoryProvider, 3);
        // Cached but kept only in a local; it reaches the graph through sessionModuleProvider.
        Provider sessionStateSource = DoubleCheck.provider(new ProviderFactory(this.sessionProvider, this.fragmentModuleProvider, 25));
        CaptureProviderFactory sessionModule = this.sessionModuleProvider = new CaptureProviderFactory(fragmentModule, sessionStateSource, 1);

        // Needs captureRepositoryModuleProvider and sessionModule built just before it; the cached
        // result is read by the controls model, controlsModuleFactory and triggerProvider.
        Provider controlsState = this.captureControlsStateProvider = DoubleCheck.provider(new ServiceFactory(
                appComponent.controlsStateProvider,
                this.captureRepositoryModuleProvider,
                sessionModule,
                appComponent.exposureProvider,
                this.fragmentModuleProvider,
                6));

        // Joins the fragment, the cached exposure, controls and session providers and the
        // activity's controls factory into one cached provider.
        this.captureControlsModelProvider = DoubleCheck.provider(new CaptureControlsFactory(
                this.fragmentProvider,
                appComponent.contextSwitch,
                appComponent.aspectModeProvider,
                appComponent.exposureProvider,
                this.exposureStateProvider,
                controlsState,
                this.sessionProvider,
                appComponent.modelProvider,
                appComponent.firmwareProvider,
                captureActivityComponent.controlsFactoryProvider));

        // Cached settings state over the session; also exposed as actionsSourceProvider.
        this.settingsStateProvider = DoubleCheck.provider(new ExposureProviderFactory(this.sessionProvider, appComponent.contextSwitch, appComponent.handlerStorageProvider, 14));

        // Wraps the cached controls state, so it must follow captureControlsStateProvider;
        // flashStateProvider depends on it through controlsModule.
        ModuleFactory controlsFactory = this.controlsModuleFactory = new ModuleFactory(this.captureControlsStateProvider, 21);
        CaptureProviderFactory controlsModule = this.controlsModuleProvider = new CaptureProviderFactory(fragmentModule, controlsFactory, 2);
        this.flashStateProvider = DoubleCheck.provider(new ExposureProviderFactory(appComponent.exposureProvider, controlsModule, this.fragmentModuleProvider, 8));

        // Cached and kept only in a local, feeding flashControlsProvider.
        Provider exposureModule = DoubleCheck.provider(new ProviderFactory(appComponent.exposureProvider, this.fragmentModuleProvider, 11));
        // Comes last among the cached providers because it needs flashStateProvider; also exposed
        // as flashVideoLightProvider and fragmentStateProvider.
        this.flashControlsProvider = DoubleCheck.provider(new ExposureModuleFactory(
                appComponent.aspectModeProvider,
                this.flashStateProvider,
                exposureModule,
                this.fragmentModuleProvider,
                2));

        // The aliases below must follow the assignments they copy; each holds the same provider
        // object as its source, so both names return the same cached instance.
        this.fragment = captureFragment;
        this.actionsSourceProvider = this.settingsStateProvider;
        this.manualPowerProvider = this.exposureStateProvider;
        this.flashVideoLightProvider = this.flashControlsProvider;
        this.timerProvider = this.appSwitchModuleFactory;
        this.captureModeProvider = this.exposureStateProvider;
        this.triggerProvider = this.captureControlsStateProvider;
        this.fragmentStateProvider = this.flashControlsProvider;

    }

    @Override
    public final void inject(Object arg0) {
        // An argument that is not a CaptureFragment throws ClassCastException.
        CaptureFragment captureFragment = (CaptureFragment)arg0;
        // A new dispatcher per call, covering the activity-level fragments and the four control
        // fragments.
        DaggerFragment_MembersInjector.injectAndroidInjector(captureFragment, buildFragmentInjectorMap());
        // Built from the fragment given to the constructor rather than from the argument, and with
        // the cached session controller, so repeated injections get new models over the same
        // session.
        captureFragment.captureControlsModel = new CaptureControlsProvider(
                this.captureFragment, (ViewConfigurationProvider)this.appComponent.previewProvider.get(), (CameraSessionController)this.sessionProvider.get());
        // Casts what issueProvider returns; another type throws ClassCastException.
        captureFragment.notificationsModel = (EolNotificationManager)this.appComponent.issueProvider.get();
        // Each call wraps this component's factories in new ViewModelFactory objects.
        captureFragment.viewModelFactory = new ViewModelFactory(this.captureViewModelFactory);
        captureFragment.galleryNavigationViewModelFactory = new ViewModelFactory(this.sharedViewModelFactory);
    }

    /**
     * The first fifteen entries are the activity component's own providers and the last four are
     * this component's ControlsProviders, so control fragments inside the capture fragment can be
     * injected while the other fragments still resolve.
     */
    public final DispatchingAndroidInjector buildFragmentInjectorMap() {
        // The expected size equals the nineteen put calls.
        MapBuilder builder = MapBuilder.newMapBuilder(19);
        builder.put(CaptureActivity.class, this.appComponent.activityInjector);
        builder.put(CaptureFragment.class, this.captureActivityComponent.captureFragmentProvider);
        builder.put(ConnectDeviceFragment.class, this.captureActivityComponent.connectDeviceProvider);
        builder.put(GalleryFragment.class, this.captureActivityComponent.galleryProvider);
        builder.put(ImagePagerFragment.class, this.captureActivityComponent.imagePagerProvider);
        builder.put(ImageFragment.class, this.captureActivityComponent.imageProvider);
        builder.put(PreviewImageFragment.class, this.captureActivityComponent.previewImageProvider);
        builder.put(CalibrationFragment.class, this.captureActivityComponent.calibrationProvider);
        builder.put(PermissionsFragment.class, this.captureActivityComponent.permissionsProvider);
        builder.put(OnboardingIntroFragment.class, this.captureActivityComponent.onboardingIntroProvider);
        builder.put(OnboardingPagerFragment.class, this.captureActivityComponent.onboardingPagerProvider);
        builder.put(OnboardingImageFragment.class, this.captureActivityComponent.onboardingImageProvider);
        builder.put(OnboardingVideoFragment.class, this.captureActivityComponent.onboardingVideoProvider);
        builder.put(AppSettingsFragment.class, this.captureActivityComponent.appSettingsProvider);
        builder.put(EOLInfoFragment.class, this.captureActivityComponent.eolInfoProvider);
        builder.put(CaptureControlsFragment.class, this.captureControlsProvider);
        builder.put(CurrentCaptureControlValueFragment.class, this.currentControlValueProvider);
        builder.put(SecondaryControlsFragment.class, this.secondaryControlsProvider);
        builder.put(FlashControlFragment.class, this.flashControlProvider);

        Map injectors = builder.build();
        Map keyedInjectors = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, keyedInjectors);
    }
}

/*
 * Builds the application's object graph once in the constructor, then uses it in inject to give
 * the Application its activity injector and its set of log writers. The constructor creates
 * providers in dependency order, feeding the supplied modules and the Application instance through
 * switch providers, factories, fixed-instance wrappers and DoubleCheck caches, and stores each one
 * in a public field. The second block of fields holds the same provider objects again under other
 * names, so several fields share one object and one cache. inject must run after construction. It
 * reads activityInjector and appModule and calls get() on six cached providers, so those
 * singletons exist once injection finishes.
 */
package app.injection;

import analytics.ModuleFactory;
import analytics.ProviderFactory;
import app.bluetooth2.ServiceFactory;
import app.calibration.CalibrationRepositoryFactory;
import app.devicemanagement.DeviceManagerFactory;
import app.exposure.ExposureModuleFactory;
import app.exposure.ExposureProviderFactory;
import app.injection2.AppSwitchProvider;
import app.injection2.CoreSwitchProvider;
import app.injection2.DeviceSwitchProvider;
import app.injection2.ImageSwitchProvider;
import app.injection2.ScopedSwitchProvider;
import app.injection2.ThreadSwitchProvider;
import app.logging.CrashlyticsLogWriter;
import app.logging.LogWriter;
import app.logging.NoOpLogWriter;
import camerastate.CameraStateHolder;
import app.camera.device.ImageSourceAdapter;
import com.renrirel.capture.Application;
import com.renrirel.capture.calibration.repository.source.CalibrationLocalSource;
import com.renrirel.capture.calibration.repository.source.CalibrationStorageHolder;
import com.renrirel.capture.ui.CaptureActivity;
import com.renrirel.extensions.di.FailWorker;
import app.device.DeviceConfigHolder;
import constants.Constants;
import app.camera.device2.StateFlowHolder;
import app.camera.device2.StateFlows;
import core.AppModule;
import data.DataModule;
import delegates.DelegateFactory;
import camera.TtlServiceFactory;
import filing.FilingPolicies;
import gallery.GalleryAnalyticsTracker;
import image.ImageModule;
import app.flash2.FlashLifecycleScope;
import app.flash2.FlashFactoryHolder;
import model.ModelDefaults;
import model.ModelModule;
import model.ModelTimeouts;
import popups.PopupDefaults;
import popups.PopupIssues;
import camera.CameraSessionCreator;
import camera.SessionFactories;
import recording.RecordingDefaults;
import app.bridge.AnalyticsBridge;
import app.camera2.ComponentHolder;
import app.camera2.CameraComponents;
import shake.ShakeThemeController;
import threading.ThreadModule;
import app.coroutine.CameraController;
import app.coroutine.SyncManager;
import app.coroutine.ComponentFactory;
import work.ServiceModule;
import worker.BuildRequestsContinuation;
import app.histogram.HistogramExtractor;
import app.loader.FlashEffectSetting;
import app.loader.WarmthEffectSetting;
import clock.MasterClock;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import androidx.work.WorkManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

// Application-wide dependency graph: builds every provider once and injects the Application.
public final class AppComponent implements AndroidInjector {
    /**
     * Refers to this component itself; the constructor passes it to ControlsProvider first, when
     * every provider field below is still null.
     */
    public final AppComponent self = this;
    /**
     * Kept after construction because inject reads it again, as a local copy, before it builds the
     * log-writer set.
     */
    public final AppModule appModule;
    /**
     * The same Application object is also wrapped by applicationProvider, so the field and that
     * provider refer to one instance.
     */
    public final Application application;
    /**
     * Built before any other provider; inject puts it in a single-entry map under
     * CaptureActivity.class.
     */
    public ControlsProvider activityInjector;
    public Provider coreProvider;
    /**
     * Its get() returns the exact Application instance passed to the constructor, with nothing
     * built on demand.
     */
    public InstanceFactory applicationProvider;
    public AppSwitchProvider contextSwitch;
    public AppSwitchProvider handlerSwitch;
    public AppSwitchProvider schedulerSwitch;
    public Provider modulesProvider;
    public Provider cameraManagerProvider;
    public Provider timeProvider;
    public DeviceSwitchProvider deviceSwitch;
    public Provider appCoreProvider;
    public Provider appContextProvider;
    public Provider serviceFactoryProvider;
    public DeviceManagerFactory deviceManagerFactory;
    public AppSwitchProvider contextHolderSwitch;
    public Provider logger;
    public CoreSwitchProvider themeInjector;
    public DeviceSwitchProvider deviceListSwitch;
    public ExposureModuleFactory exposureModuleFactory;
    public Provider deviceSwitchProvider;
    public InstanceFactory calibrationStorageProvider;
    public InstanceFactory exposureModules;
    public AppSwitchProvider storageSwitch;
    public Provider controllerProvider;
    public Provider flashProvider;
    public ExposureProviderFactory defaultsProvider;
    public CoreSwitchProvider analyticsSwitch;
    public Provider coroutinesProvider;
    /**
     * Provides a map with one entry, FailWorker.class mapped to a fixed provider of one
     * BuildRequestsContinuation; workerFactoryProvider reads this map.
     */
    public MapProviderFactory scopesMapModuleFactory;
    public Provider workManagerProvider;
    public AppSwitchProvider calibrationSwitch;
    public AppSwitchProvider sessionSwitch;
    public DeviceSwitchProvider dispatcherSwitch;
    public ModuleFactory dispatcherFactory;
    public DeviceSwitchProvider appCoreSwitch;
    public ModuleFactory appCoreFactory;
    public DeviceSwitchProvider deviceControlSwitch;
    public DeviceSwitchProvider modulesSwitch;
    public InstanceFactory sessionFactoryProvider;
    public Provider sessionProvider;
    public DeviceSwitchProvider sessionDataSwitch;
    public Provider sessionModuleProvider;
    public Provider viewModelProvider;
    public Provider settingsModuleProvider;
    public Provider settingsProvider;
    public Provider deviceStateProvider;
    public Provider syncManagerProvider;
    public AppSwitchProvider sensorSwitch;
    public Provider cameraViewModelProvider;
    public DeviceManagerFactory viewModelFactory;
    public Provider viewModelModuleProvider;
    public Provider logModuleProvider;
    public Provider sensorProvider;
    public CoreSwitchProvider bluetoothSwitch;
    public ThreadSwitchProvider threadSwitch;
    public ModuleFactory threadModule;
    public Provider cameraControllerProvider;
    public AppSwitchProvider scopeSwitch;
    public AppSwitchProvider captureSwitch;
    public Provider handlerProvider;
    public Provider shakeThemeProvider;
    public Provider galleryProvider;
    public AppSwitchProvider defaultSwitch;
    public Provider bluetoothProvider;
    public AppSwitchProvider previewSwitch;
    public Provider previewProvider;
    public ThreadSwitchProvider threadScopeSwitch;
    public ThreadSwitchProvider threadDispatcherSwitch;
    public ProviderFactory flashControlsFactory;
    public ModuleFactory storageFactory;
    public InstanceFactory flashSessionFactory;
    public ModuleFactory threadScopeFactory;
    public InstanceFactory pairFactoryProvider;
    public InstanceFactory controllerFactoryProvider;
    public Provider cameraControlsProvider;
    public Provider calibrationControlsProvider;
    public Provider calibrationProvider;
    public Provider supportedStateProvider;
    public Provider handlerStorageProvider;
    public Provider storageProvider;
    public InstanceFactory captureFactoryProvider;
    public ThreadSwitchProvider captureThreadSwitch;
    public ModuleFactory calibrationFactory;
    public ThreadSwitchProvider calibrationThreadSwitch;
    public Provider detectionProvider;
    public InstanceFactory lifecycleFactoryProvider;
    public Provider lifecycleProvider;
    public Provider issueProvider;
    public AppSwitchProvider taskSwitch;
    public Provider aspectModeProvider;
    public Provider exposureProvider;
    public Provider errorPopupProvider;
    public Provider statusProvider;
    public Provider generalIssueProvider;
    public Provider indexProvider;
    public Provider errorTimeoutProvider;
    public Provider initialStateProvider;
    public Provider cameraStateProvider;
    public ModuleFactory lifecycleModuleFactory;
    public ThreadSwitchProvider lifecycleThreadSwitch;
    public Provider filingPolicyProvider;
    public Provider infoPopupProvider;
    public Provider textProvider;
    public ScopedSwitchProvider modelSwitch;
    public Provider workProvider;
    public Provider coroutineThreadProvider;
    public Provider serviceProvider;
    public Provider settingsSwitchProvider;
    public Provider recordingStateProvider;
    public Provider imageProvider;
    public ProviderFactory imageFactory;
    public Provider imageControlsProvider;
    public Provider contextProvider;
    public Provider flashPowerProvider;
    public Provider controlsStateProvider;
    public Provider captureRepositoryProvider;

    // The subcomponents and members injectors read these bindings under their own names; each is
    // one of the providers above (set at the end of the constructor).
    public Provider cameraSwitchProvider;
    /**
     * Typed as AppSwitchProvider, while cameraSwitchProvider above is a plain Provider; both are
     * given the same contextSwitch object.
     */
    public AppSwitchProvider cameraSwitch;
    public Provider stateProvider;
    public Provider sessionStateProvider;
    public Provider exposureProvider1;
    public Provider exposureProvider2;
    public Provider exposureProvider3;
    public Provider cameraComponentsProvider;
    public Provider exportProvider;
    public Provider captureFlashProvider;
    public ThreadSwitchProvider flashSwitchProvider;
    public Provider executorsProvider;
    public ThreadSwitchProvider threadSwitchProvider;
    public AppSwitchProvider appSwitchProvider;
    public Provider scopeProvider;
    public Provider analyticsProvider;
    public Provider cameraProvider;
    public AppSwitchProvider deviceInfoProvider;
    public AppSwitchProvider imageSaverProvider;
    public AppSwitchProvider threadProvider;
    public Provider onboardingProvider;
    public Provider imageStoreProvider;
    public Provider imageRepositoryProvider;
    public Provider thumbnailProvider;
    public Provider scanProvider;
    public Provider deviceProvider;
    public Provider lightProvider;
    public Provider profileProvider;
    public Provider connectionProvider;
    public Provider preferencesFactory;
    public Provider databaseProvider;
    public Provider authSwitch;
    public Provider accessoryProvider;
    public Provider permissionProvider;
    public Provider appSwitch;
    public Provider frameProvider;
    public Provider exposureSwitch;
    public Provider executorSwitch;
    public Provider networkProvider;
    public Provider remoteConfigProvider;
    public Provider shutterProvider;
    public Provider locationSwitch;
    public Provider lightingProvider;
    public Provider meteringProvider;
    public Provider presetProvider;
    public Provider whiteBalanceStorageProvider;
    // The smart mode's warmth and flash (contrast) effect settings, one instance each for the app,
    // read by the capture controls and the session's smart mode settings.
    public Provider firmwareProvider;
    public Provider modelProvider;
    // The app's clock (the capture controllers' time provider), one instance for the app.
    public Provider executorProvider;
    /**
     * Declared separately, but the constructor assigns it the same cached provider as
     * executorProvider, so both return one clock.
     */
    public Provider batchSettingsProvider;

    /**
     * Only appModule and application get fields of their own; the other modules reach the graph
     * only as constructor arguments of the providers built here. Statement order is dependency
     * order: reading a provider field before its assignment gives null, so any new provider must
     * go after everything it takes.
     */
    public AppComponent(AppModule appModule, DataModule dataModule, ModelModule modelModule, ThreadModule threadsModule, ImageModule imageModule, ServiceModule serviceModule, Application application) {
        this.appModule = appModule;
        this.application = application;

        this.activityInjector = new ControlsProvider(self, 5);
        // DoubleCheck.provider memoizes: the first get() builds the value, and every later get()
        // returns that same object. coreProvider therefore acts as one instance for the whole app,
        // while providers left unwrapped get no caching from this constructor.
        coreProvider = DoubleCheck.provider(new CoreSwitchProvider(appModule, 1));

        // InstanceFactory.create wraps an existing object so that get() returns it unchanged. The
        // result is typed as dagger.internal.Factory and is cast back to InstanceFactory for the
        // field.
        dagger.internal.Factory applicationInstance = InstanceFactory.create(application);
        applicationProvider = (InstanceFactory) applicationInstance;

        // The three switch providers form a chain: contextSwitch takes the Application factory,
        // handlerSwitch takes contextSwitch, and schedulerSwitch takes handlerSwitch, so each must
        // exist before the next. None of them is wrapped in DoubleCheck.
        contextSwitch = new AppSwitchProvider(appModule, applicationInstance, 2);
        handlerSwitch = new AppSwitchProvider(appModule, contextSwitch, 17);
        schedulerSwitch = new AppSwitchProvider(appModule, handlerSwitch, 8);

        // The first cached provider built on the switch chain; through schedulerSwitch it depends,
        // at several removes, on the Application instance.
        modulesProvider = DoubleCheck.provider(new ModuleFactory(schedulerSwitch, 27));

        cameraManagerProvider = DoubleCheck.provider(new AppSwitchProvider(appModule, contextSwitch, 6));

        timeProvider = DoubleCheck.provider(new ModuleFactory(contextSwitch, 22));

        // deviceSwitchSource is cached but lives only in this local, and deviceSwitch is its only
        // reader.
        Provider deviceSwitchSource = DoubleCheck.provider(new CoreSwitchProvider(dataModule, 8));

        this.deviceSwitch = new DeviceSwitchProvider(dataModule, deviceSwitchSource, 1);

        appCoreProvider = DoubleCheck.provider(new CoreSwitchProvider(appModule, 0));
        appContextProvider = DoubleCheck.provider(new AppSwitchProvider(appModule, appCoreProvider, 3));

        // Needs five earlier providers (cameraManagerProvider, timeProvider, deviceSwitch,
        // contextSwitch, appContextProvider), so it cannot move above them. Many later providers
        // take it, and it is also aliased as stateProvider and scanProvider.
        serviceFactoryProvider = DoubleCheck.provider(new ServiceFactory(cameraManagerProvider, timeProvider, this.deviceSwitch, contextSwitch, appContextProvider, 0));
        // Not cached; its only reader is exposureModuleFactory two statements down.
        deviceManagerFactory = new DeviceManagerFactory(modulesProvider, serviceFactoryProvider, 0);

        contextHolderSwitch = new AppSwitchProvider(appModule, contextSwitch, 15);
        logger = DoubleCheck.provider(new CoreSwitchProvider(appModule, 6));

        // This local shares its name with the exposureProvider field and hides that field for the
        // rest of the constructor. Plain exposureProvider means this cached ExposureModuleFactory,
        // which is why the field is written later through this.exposureProvider.
        Provider exposureProvider = DoubleCheck.provider(new ExposureModuleFactory(appCoreProvider, appContextProvider, contextHolderSwitch, logger, 12));

        this.themeInjector = new CoreSwitchProvider(appModule, contextSwitch, 2);

        // Built on themeInjector, so themeInjector must be assigned first. deviceListSwitch then
        // feeds exposureModuleFactory, CameraComponents, syncManagerProvider and
        // logModuleProvider.
        deviceListSwitch = new DeviceSwitchProvider(dataModule, themeInjector, 3);

        // Not cached; it combines the device manager, the cached local above, modulesProvider and
        // deviceListSwitch, and is passed into sessionProvider.
        exposureModuleFactory = new ExposureModuleFactory(deviceManagerFactory, exposureProvider, modulesProvider, deviceListSwitch, 13);

        this.deviceSwitchProvider = DoubleCheck.provider(new DeviceSwitchProvider(dataModule, this.deviceSwitch, 8));

        // Each holder is built around a fresh DelegateFactory and wrapped as a fixed instance, so
        // every get() returns that same holder. Both go straight into the calibration repository.
        calibrationStorageProvider = (InstanceFactory) InstanceFactory.create(new CalibrationStorageHolder(new DelegateFactory(26)));
        exposureModules = (InstanceFactory) InstanceFactory.create(new CalibrationLocalSource(new DelegateFactory(25)));

        storageSwitch = new AppSwitchProvider(appModule, contextSwitch, 1);

        controllerProvider = DoubleCheck.provider(new ExposureProviderFactory(timeProvider, storageSwitch, appContextProvider, 5));

        // flashSource is cached on its own, and flashProvider is its only reader.
        Provider flashSource = DoubleCheck.provider(new CoreSwitchProvider(appModule, 4));
        flashProvider = DoubleCheck.provider(new ProviderFactory(appContextProvider, flashSource, 12));

        defaultsProvider = new ExposureProviderFactory(logger, appCoreProvider, contextSwitch, 4);
        this.analyticsSwitch = new CoreSwitchProvider(appModule, 5);

        coroutinesProvider = DoubleCheck.provider(new AppSwitchProvider(appModule, contextSwitch, 4));

        // A one-entry LinkedHashMap whose sole key is FailWorker.class and whose value is a
        // fixed-instance provider of a new BuildRequestsContinuation.
        AbstractMap workerFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
        workerFactories.put(FailWorker.class, InstanceFactory.create(new BuildRequestsContinuation()));

        // The provider copied out of the local map is the same object that was put in it, so both
        // maps hold one shared continuation. The count passed to builder is the expected number of
        // entries; a new worker class needs a put here too.
        scopesMapModuleFactory = MapProviderFactory.builder(1).put(FailWorker.class, (Provider) workerFactories.get(FailWorker.class)).build();

        // Combines coroutinesProvider with the worker map. Apart from serviceModule and
        // contextSwitch, it is the only input to workManagerProvider.
        Provider workerFactoryProvider = DoubleCheck.provider(new ProviderFactory(coroutinesProvider, scopesMapModuleFactory, 28));

        // Written with its full name because the simple name ServiceFactory already refers to the
        // imported class from app.bluetooth2, which is also used in this constructor.
        workManagerProvider = DoubleCheck.provider(new app.injection3.ServiceFactory(serviceModule, contextSwitch, workerFactoryProvider, 3));

        // Built from nine earlier bindings, workManagerProvider among them, so it must follow the
        // WorkManager setup. Later code reaches the cached repository only through
        // calibrationSwitch.
        Provider calibrationRepositoryFactory = DoubleCheck.provider(new CalibrationRepositoryFactory(calibrationStorageProvider, exposureModules, controllerProvider, flashProvider, defaultsProvider, themeInjector, analyticsSwitch, contextSwitch, workManagerProvider));

        calibrationSwitch = new AppSwitchProvider(appModule, calibrationRepositoryFactory, 7);
        Provider calibrationModuleProvider = DoubleCheck.provider(new ModuleFactory(calibrationSwitch, 12));
        sessionSwitch = new AppSwitchProvider(appModule, calibrationModuleProvider, 11);

        // Not cached, so every get() on ioDispatcher goes straight to this TtlServiceFactory;
        // dispatcherSwitch and dispatcherFactory wrap it without caching either.
        Provider ioDispatcher = new TtlServiceFactory(26);
        dispatcherSwitch = new DeviceSwitchProvider(dataModule, ioDispatcher, 6);
        dispatcherFactory = new ModuleFactory(dispatcherSwitch, 28);
        appCoreSwitch = new DeviceSwitchProvider(dataModule, appCoreProvider, 7);
        appCoreFactory = new ModuleFactory(appCoreSwitch, 25);

        // The chained assignment stores one cached provider both in the local
        // deviceControlProvider and in the field profileProvider. profileProvider therefore needs
        // no alias line at the end.
        Provider deviceControlProvider = profileProvider = DoubleCheck.provider(new ServiceFactory(modulesProvider, this.deviceSwitchProvider, sessionSwitch, dispatcherFactory, appCoreFactory, 8));
        deviceControlSwitch = new DeviceSwitchProvider(dataModule, deviceControlProvider, 2);
        modulesSwitch = new DeviceSwitchProvider(dataModule, modulesProvider, 4);
        Provider deviceSwitchCache = DoubleCheck.provider(new DeviceSwitchProvider(dataModule, this.deviceSwitch, 0));

        // Seven providers are gathered into CameraComponents, wrapped in DeviceConfigHolder and
        // then in an InstanceFactory. sessionFactoryProvider always returns that one holder, and
        // sessionProvider below receives the same factory object.
        CameraComponents sessionFactory = new CameraComponents(deviceControlSwitch, deviceListSwitch, appCoreFactory, modulesSwitch, serviceFactoryProvider, deviceSwitchCache, appCoreSwitch);
        dagger.internal.Factory connectionFactory = InstanceFactory.create(new DeviceConfigHolder(sessionFactory));
        sessionFactoryProvider = (InstanceFactory) connectionFactory;

        // Depends on exposureModuleFactory and the holder above. sessionDataSwitch and
        // sessionModuleProvider build on it, and syncManagerProvider takes both sessionProvider
        // and sessionModuleProvider.
        sessionProvider = DoubleCheck.provider(new ExposureProviderFactory(exposureModuleFactory, connectionFactory, appContextProvider, 18));
        sessionDataSwitch = new DeviceSwitchProvider(dataModule, sessionProvider, 5);
        sessionModuleProvider = DoubleCheck.provider(new ModuleFactory(sessionDataSwitch, 26));

        // One of the six providers inject calls get() on. The value is cast to FlashLifecycleScope
        // there, so what this factory builds must have that type, or injection fails.
        viewModelProvider = DoubleCheck.provider(new ExposureModuleFactory(coreProvider, sessionModuleProvider, serviceFactoryProvider, appContextProvider, 5));

        // Settings chain: two cached sources on contextSwitch each become a cached module. The two
        // modules are combined, and settingsProvider wraps the result, so every reader shares one
        // settings object.
        Provider settingsSource = DoubleCheck.provider(new AppSwitchProvider(appModule, contextSwitch, 10));
        settingsModuleProvider = DoubleCheck.provider(new ModuleFactory(settingsSource, 1));
        Provider settingsStore = DoubleCheck.provider(new AppSwitchProvider(appModule, contextSwitch, 9));
        Provider settingsStoreModule = DoubleCheck.provider(new ModuleFactory(settingsStore, 0));
        Provider settingsCombined = DoubleCheck.provider(new ProviderFactory(settingsModuleProvider, settingsStoreModule, 0));
        settingsProvider = DoubleCheck.provider(new AppSwitchProvider(appModule, settingsCombined, 0));

        deviceStateProvider = DoubleCheck.provider(new CoreSwitchProvider(appModule, 7));
        // Written with its full name for the same clash with the imported ServiceFactory. inject
        // casts its value to SyncManager, so it is created during injection.
        syncManagerProvider = DoubleCheck.provider(new app.preview.ServiceFactory(appContextProvider, sessionModuleProvider, settingsProvider, sessionProvider, deviceListSwitch, deviceStateProvider, 1));

        sensorSwitch = new AppSwitchProvider(appModule, contextSwitch, 12);
        // Cached once; viewModelFactory and, later, workProvider both read this same instance.
        cameraViewModelProvider = DoubleCheck.provider(new TtlServiceFactory(28));
        viewModelFactory = new DeviceManagerFactory(cameraViewModelProvider, contextSwitch, 2);
        viewModelModuleProvider = DoubleCheck.provider(new ModuleFactory(viewModelFactory, 15));
        logModuleProvider = DoubleCheck.provider(new ProviderFactory(logger, deviceListSwitch, 27));
        Provider viewModelLogProvider = DoubleCheck.provider(new ProviderFactory(viewModelModuleProvider, logModuleProvider, 19));
        // viewModelModuleProvider and logModuleProvider are merged first, then joined with
        // sensorSwitch. cameraControllerProvider takes the result, and databaseProvider aliases
        // it.
        sensorProvider = DoubleCheck.provider(new ProviderFactory(sensorSwitch, viewModelLogProvider, 18));

        bluetoothSwitch = new CoreSwitchProvider(appModule, 3);
        Provider calibrationThreadSource = DoubleCheck.provider(new ModuleFactory(calibrationSwitch, 13));
        // calibrationThreadSource is cached, but threadSwitch and threadModule on top of it are
        // not. threadModule is also aliased as preferencesFactory.
        threadSwitch = new ThreadSwitchProvider(threadsModule, calibrationThreadSource, 1);
        threadModule = new ModuleFactory(threadSwitch, 4);

        // Takes seven inputs, including settingsProvider, sensorProvider and threadModule, so it
        // must come after all of them. inject casts its value to CameraController.
        cameraControllerProvider = DoubleCheck.provider(new ComponentFactory(appContextProvider, settingsProvider, sensorProvider, contextSwitch, storageSwitch, bluetoothSwitch, threadModule, 0));

        scopeSwitch = new AppSwitchProvider(appModule, contextSwitch, 16);
        captureSwitch = new AppSwitchProvider(appModule, contextSwitch, 18);
        handlerProvider = DoubleCheck.provider(new ModuleFactory(handlerSwitch, 20));
        // inject casts its value to ShakeThemeController; handlerProvider must already exist,
        // since it is one of the inputs.
        shakeThemeProvider = DoubleCheck.provider(new ExposureModuleFactory(coreProvider, scopeSwitch, captureSwitch, handlerProvider, 8));
        // inject casts its value to GalleryAnalyticsTracker, and thumbnailProvider aliases it, so
        // both see one instance.
        galleryProvider = DoubleCheck.provider(new ModuleFactory(settingsProvider, 23));

        defaultSwitch = new AppSwitchProvider(appModule, contextSwitch, 5);
        bluetoothProvider = DoubleCheck.provider(new ProviderFactory(defaultSwitch, coreProvider, 21));

        previewSwitch = new AppSwitchProvider(appModule, contextSwitch, 19);
        previewProvider = DoubleCheck.provider(new ModuleFactory(previewSwitch, 8));

        // Only the bottom of this chain is cached. threadScopeSwitch and threadDispatcherSwitch
        // wrap it without caching and feed the flash session, the state flows and several aliases.
        Provider coroutineThreadSource = DoubleCheck.provider(new ThreadSwitchProvider(threadsModule, coroutinesProvider, 3));
        threadScopeSwitch = new ThreadSwitchProvider(threadsModule, coroutineThreadSource, 4);
        threadDispatcherSwitch = new ThreadSwitchProvider(threadsModule, threadScopeSwitch, 2);

        Provider previewSessionProvider = DoubleCheck.provider(new ExposureModuleFactory(coroutinesProvider, contextSwitch, coreProvider, previewSwitch, 10));
        flashControlsFactory = new ProviderFactory(storageSwitch, previewSessionProvider, 2);
        storageFactory = new ModuleFactory(storageSwitch, 3);

        // The flash session's seven inputs are bundled, wrapped in ComponentHolder and fixed as
        // one instance; flashSessionAssisted then goes into the session pair below.
        CameraComponents flashSession = new CameraComponents(flashControlsFactory, threadModule, threadDispatcherSwitch, appCoreProvider, storageSwitch, appContextProvider, storageFactory);
        dagger.internal.Factory flashSessionAssisted = InstanceFactory.create(new ComponentHolder(flashSession));
        flashSessionFactory = (InstanceFactory) flashSessionAssisted;

        threadScopeFactory = new ModuleFactory(threadScopeSwitch, 2);
        // Pairs the fixed flash-session holder with threadScopeFactory; CameraSessionCreator wraps
        // the pair, and that creator is fixed as one instance too.
        SessionFactories flashPair = new SessionFactories(flashSessionAssisted, threadScopeFactory);
        dagger.internal.Factory pairAssisted = InstanceFactory.create(new CameraSessionCreator(flashPair));
        pairFactoryProvider = (InstanceFactory) pairAssisted;

        // The state-flow factory takes the session-creator instance, so it has to be built after
        // it; cameraControlsProvider then receives the fixed StateFlowHolder.
        StateFlows controllerFactory = new StateFlows(storageSwitch, threadScopeSwitch, threadDispatcherSwitch, pairAssisted);
        dagger.internal.Factory controllerAssisted = InstanceFactory.create(new StateFlowHolder(controllerFactory));
        controllerFactoryProvider = (InstanceFactory) controllerAssisted;

        cameraControlsProvider = DoubleCheck.provider(new ExposureProviderFactory(controllerAssisted, threadDispatcherSwitch, appContextProvider, 1));
        calibrationControlsProvider = DoubleCheck.provider(new ExposureProviderFactory(storageSwitch, calibrationSwitch, appContextProvider, 3));
        // calibrationProvider is built on calibrationControlsProvider, which must therefore be
        // assigned first; executorsProvider aliases calibrationControlsProvider.
        calibrationProvider = DoubleCheck.provider(new ProviderFactory(calibrationControlsProvider, appContextProvider, 26));

        // Wrapping a shared constant provider in DoubleCheck keeps the first value returned. This
        // field yields one object even if the underlying provider would build a new one on each
        // call.
        supportedStateProvider = DoubleCheck.provider(Constants.supportedState);
        handlerStorageProvider = DoubleCheck.provider(new ProviderFactory(handlerSwitch, storageSwitch, 16));
        // handlerStorageProvider must be assigned first because storageProvider takes it, together
        // with storageSwitch.
        storageProvider = DoubleCheck.provider(new ProviderFactory(storageSwitch, handlerStorageProvider, 14));

        SessionFactories capturePair = new SessionFactories(storageSwitch, supportedStateProvider);
        dagger.internal.Factory captureAssisted = InstanceFactory.create(new ImageSourceAdapter(capturePair));
        captureFactoryProvider = (InstanceFactory) captureAssisted;
        // captureThreadSwitch wraps the fixed ImageSourceAdapter instance directly and is not
        // cached.
        captureThreadSwitch = new ThreadSwitchProvider(threadsModule, captureAssisted, 7);

        calibrationFactory = new ModuleFactory(calibrationSwitch, 11);
        calibrationThreadSwitch = new ThreadSwitchProvider(threadsModule, calibrationFactory, 5);

        detectionProvider = DoubleCheck.provider(new TtlServiceFactory(23));

        // Only themeModuleProvider is cached here; the AnalyticsBridge around it and the
        // FlashFactoryHolder are fixed as a single instance.
        Provider themeModuleProvider = DoubleCheck.provider(new ModuleFactory(themeInjector, 29));
        AnalyticsBridge scopeFactory = new AnalyticsBridge(themeModuleProvider);
        dagger.internal.Factory lifecycleAssisted = InstanceFactory.create(new FlashFactoryHolder(scopeFactory));
        lifecycleFactoryProvider = (InstanceFactory) lifecycleAssisted;

        lifecycleProvider = DoubleCheck.provider(new ExposureProviderFactory(sessionModuleProvider, appContextProvider, lifecycleAssisted, 10));
        // The ModuleFactory over handlerSwitch is created inline and held only inside
        // issueProvider; no field refers to it.
        issueProvider = DoubleCheck.provider(new ServiceFactory(contextSwitch, detectionProvider, bluetoothProvider, new ModuleFactory(handlerSwitch, 19), lifecycleProvider, 10));

        Provider taskProvider = new TtlServiceFactory(22);
        taskSwitch = new AppSwitchProvider(appModule, taskProvider, 14);

        aspectModeProvider = DoubleCheck.provider(new TtlServiceFactory(8));
        // Assigns the field, not the local of the same name. Its inputs, aspectModeProvider and
        // lifecycleProvider, are both cached and built just before.
        this.exposureProvider = DoubleCheck.provider(new ExposureProviderFactory(aspectModeProvider, lifecycleProvider, appContextProvider, 6));

        // The same first-value caching as supportedStateProvider applies to each of these
        // constant-backed providers.
        errorPopupProvider = DoubleCheck.provider(PopupDefaults.errorPopup);
        statusProvider = DoubleCheck.provider(ModelDefaults.status);
        generalIssueProvider = DoubleCheck.provider(PopupIssues.generalIssue);
        indexProvider = DoubleCheck.provider(ModelDefaults.index);
        errorTimeoutProvider = DoubleCheck.provider(ModelTimeouts.errorTimeout);
        initialStateProvider = DoubleCheck.provider(Constants.initialState);
        cameraStateProvider = DoubleCheck.provider(CameraStateHolder.defaultState);

        lifecycleModuleFactory = new ModuleFactory(lifecycleProvider, 17);
        // Not cached, and built on the uncached lifecycleModuleFactory; exposureSwitch aliases it.
        lifecycleThreadSwitch = new ThreadSwitchProvider(threadsModule, lifecycleModuleFactory, 0);

        filingPolicyProvider = DoubleCheck.provider(FilingPolicies.filingPolicy);
        infoPopupProvider = DoubleCheck.provider(PopupDefaults.infoPopup);
        textProvider = DoubleCheck.provider(ModelDefaults.text);

        // Not cached; it combines modelModule with the cached appCoreProvider.
        modelSwitch = new ScopedSwitchProvider(modelModule, appCoreProvider, 0);

        workProvider = DoubleCheck.provider(new ExposureProviderFactory(coroutinesProvider, cameraViewModelProvider, contextSwitch, 19));
        coroutineThreadProvider = DoubleCheck.provider(new ThreadSwitchProvider(threadsModule, coroutinesProvider, 6));
        serviceProvider = DoubleCheck.provider(new ProviderFactory(serviceFactoryProvider, appContextProvider, 1));
        settingsSwitchProvider = DoubleCheck.provider(new AppSwitchProvider(appModule, contextSwitch, 13));
        recordingStateProvider = DoubleCheck.provider(RecordingDefaults.recordingState);

        // The two image switch providers share contextSwitch and appCoreProvider, and differ in
        // their third input: appContextProvider here, logModuleProvider next.
        // imageControlsProvider then takes the logging one and the uncached imageFactory.
        imageProvider = DoubleCheck.provider(new ImageSwitchProvider(imageModule, contextSwitch, appContextProvider, appCoreProvider, 1));
        Provider imageLogProvider = DoubleCheck.provider(new ImageSwitchProvider(imageModule, contextSwitch, logModuleProvider, appCoreProvider, 0));
        imageFactory = new ProviderFactory(contextSwitch, appCoreProvider, 29);
        imageControlsProvider = DoubleCheck.provider(new ExposureProviderFactory(appContextProvider, imageLogProvider, imageFactory, 16));

        // The capture screen's stateless and stored pieces: the image reader source, the flash
        // power storage, the manual temperature storage and the camera and flash configuration
        // maps, each one instance for the app.
        contextProvider = DoubleCheck.provider(new TtlServiceFactory(0));
        flashPowerProvider = DoubleCheck.provider(new TtlServiceFactory(13));
        controlsStateProvider = DoubleCheck.provider(new TtlServiceFactory(14));
        captureRepositoryProvider = DoubleCheck.provider(new TtlServiceFactory(18));

        // Context, for the fragments' view models.
        cameraSwitchProvider = contextSwitch;
        // Both camera aliases hold contextSwitch itself, so they return whatever contextSwitch
        // returns, with no caching of their own.
        cameraSwitch = contextSwitch;
        // The BleController, PermissionCache and LocationManager of the permission view model.
        stateProvider = serviceFactoryProvider;
        sessionStateProvider = timeProvider;
        // The image gallery view model: media query, dispatchers, image cache.
        exposureProvider1 = imageProvider;
        // exposureProvider1 and imageStoreProvider hold one provider, imageProvider, and
        // exposureProvider3 and imageRepositoryProvider hold another, imageControlsProvider, so
        // each pair shares one cached instance.
        exposureProvider2 = appCoreProvider;
        exposureProvider3 = imageControlsProvider;
        imageStoreProvider = imageProvider;
        imageRepositoryProvider = imageControlsProvider;
        thumbnailProvider = galleryProvider;
        // The app's executors (CameraComponents).
        cameraComponentsProvider = coroutinesProvider;
        exportProvider = coroutinesProvider;
        // The CaptureFlashController.
        captureFlashProvider = this.exposureProvider;
        // The calibration data holder (CalibrationConsumer) of the capture session provider.
        flashSwitchProvider = calibrationThreadSwitch;
        // The calibration screen: eligibility filter, camera Handler, CameraManager, camera device
        // controller, flash state holder, dispatchers, calibration values, calibration data and
        // Context.
        executorsProvider = calibrationControlsProvider;
        // Each alias in this group is the provider object itself, not a copy, so get() through the
        // alias and through the original reaches the same cache.
        threadSwitchProvider = threadScopeSwitch;
        appSwitchProvider = storageSwitch;
        scopeProvider = cameraControlsProvider;
        analyticsProvider = lifecycleProvider;
        cameraProvider = appCoreProvider;
        deviceInfoProvider = sessionSwitch;
        imageSaverProvider = calibrationSwitch;
        threadProvider = contextSwitch;
        // The SharedPreferences behind the onboarding PreferencesStore.
        onboardingProvider = handlerSwitch;
        // The ConnectDeviceFragment's Bluetooth controller, LocationManager and permission cache.
        scanProvider = serviceFactoryProvider;
        deviceProvider = settingsSwitchProvider;
        lightProvider = timeProvider;
        // The camera session graph (DependencyGraph): the flash state holder, colour processor,
        // image write channel, device information, capture mode, Vulkan intensity extractor,
        // calibration data, preview view configuration, flash source, camera Handler,
        // notification state, app scope, camera dispatcher and histogram source.
        connectionProvider = lifecycleProvider;
        // Several aliases point at the same object: threadScopeSwitch backs both
        // threadSwitchProvider and executorSwitch, and lifecycleProvider backs analyticsProvider
        // and connectionProvider.
        preferencesFactory = threadModule;
        databaseProvider = sensorProvider;
        authSwitch = bluetoothSwitch;
        accessoryProvider = aspectModeProvider;
        permissionProvider = workProvider;
        appSwitch = calibrationSwitch;
        frameProvider = previewProvider;
        exposureSwitch = lifecycleThreadSwitch;
        executorSwitch = threadScopeSwitch;
        networkProvider = detectionProvider;
        remoteConfigProvider = appContextProvider;
        shutterProvider = threadDispatcherSwitch;
        // Unlike the aliases around it, this is a new lambda with no DoubleCheck, so every get()
        // returns a new HistogramExtractor.
        locationSwitch = () -> new HistogramExtractor();
        // The capture stores the session graph reads: last TTL configuration, exposure, capture
        // and white balance storage, one instance each for the app.
        lightingProvider = DoubleCheck.provider(new TtlServiceFactory(17));
        // Each TtlServiceFactory here is wrapped in DoubleCheck, so each store is built on first
        // get() and then reused.
        meteringProvider = DoubleCheck.provider(new TtlServiceFactory(11));
        presetProvider = DoubleCheck.provider(new TtlServiceFactory(10));
        whiteBalanceStorageProvider = DoubleCheck.provider(new TtlServiceFactory(12));
        // The cast gives the lambda its Provider target type. Because DoubleCheck wraps it, the
        // first get() creates the setting and later calls return that same object.
        firmwareProvider = DoubleCheck.provider((Provider) () -> new WarmthEffectSetting());
        modelProvider = DoubleCheck.provider((Provider) () -> new FlashEffectSetting());
        executorProvider = DoubleCheck.provider((Provider) () -> new MasterClock());
        // batchSettingsProvider shares executorProvider's DoubleCheck, so both return the same
        // MasterClock.
        batchSettingsProvider = executorProvider;
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException if inject is given anything other than this app's
        // Application.
        Application app = (Application) instance;
        // singletonMap makes CaptureActivity.class the only class key, so the dispatching injector
        // has no injector for any other activity class.
        Map activityInjectors = Collections.singletonMap(CaptureActivity.class, activityInjector);
        // The second map, for injectors keyed by name, is left empty.
        Map namedInjectors = Collections.emptyMap();
        // The dispatching injector is built from the two maps just made and stored in the
        // Application's injector field.
        app.injector = DispatchingAndroidInjector_Factory.newInstance(activityInjectors, namedInjectors);

        // Each get() forces its cached singleton into being during injection, and later get()
        // calls on the same provider return these objects. A provider that yields another type
        // makes its cast throw ClassCastException.
        FlashLifecycleScope deviceLifecycleManager = (FlashLifecycleScope) viewModelProvider.get();
        SyncManager bluetoothAnalyticsTracker = (SyncManager) syncManagerProvider.get();
        CameraController takePhotoAnalyticsTracker = (CameraController) cameraControllerProvider.get();
        ShakeThemeController themeChangingShakeListener = (ShakeThemeController) shakeThemeProvider.get();
        GalleryAnalyticsTracker galleryAnalyticsTracker = (GalleryAnalyticsTracker) galleryProvider.get();
        WorkManager workManager = (WorkManager) workManagerProvider.get();

        // checkNotNullParameter throws, naming the parameter, at the first null among the six
        // values. Injection then stops before app.loggers is set.
        Intrinsics.checkNotNullParameter(deviceLifecycleManager, "deviceLifecycleManager");
        Intrinsics.checkNotNullParameter(bluetoothAnalyticsTracker, "bluetoothAnalyticsTracker");
        Intrinsics.checkNotNullParameter(takePhotoAnalyticsTracker, "takePhotoAnalyticsTracker");
        Intrinsics.checkNotNullParameter(themeChangingShakeListener, "themeChangingShakeListener");
        Intrinsics.checkNotNullParameter(galleryAnalyticsTracker, "galleryAnalyticsTracker");
        Intrinsics.checkNotNullParameter(workManager, "workManager");

        // Collect the log writers contributed to the set and freeze them.
        ArrayList<LogWriter> list = new ArrayList<>(1);
        // The local copy hides the field; requireNonNull throws NullPointerException if the
        // component was built with a null AppModule.
        AppModule appModule = this.appModule;
        Objects.requireNonNull(appModule);
        // Two new writers go into the set, one of each class.
        Collection combined = SetsKt.setOf(new LogWriter[] { new NoOpLogWriter(), new CrashlyticsLogWriter() });

        Iterator it = combined.iterator();

        // Every contribution is checked before any is copied. A null anywhere stops this step with
        // the message "Set contributions cannot be null", and the list stays empty.
        while (it.hasNext()) {
            Object next = it.next();
            Objects.requireNonNull(next, "Set contributions cannot be null");
        }

        // The list starts with capacity 1 and grows as addAll copies the set's elements in.
        list.addAll(combined);
        // Chooses the set form by count: zero gives the empty set, one gives a singleton, and more
        // gives an unmodifiable copy in a HashSet. With the two writers above the size is 2, so
        // app.loggers becomes an unmodifiable HashSet holding both, and any add or remove through
        // it throws UnsupportedOperationException.
        app.loggers = list.isEmpty()
                ? Collections.<LogWriter>emptySet()
                : list.size() != 1
                ? Collections.<LogWriter>unmodifiableSet(new HashSet(list))
                : Collections.<LogWriter>singleton(list.get(0));

    }
}

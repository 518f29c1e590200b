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
import app.injection2.ModelSwitchProvider;
import app.injection2.ThreadSwitchProvider;
import app.logging.CrashlyticsLogWriter;
import app.logging.LogWriter;
import app.logging.NoOpLogWriter;
import aspect.AspectModeFactory;
import camerastate.CameraStateHolder;
import captures.CaptureAssistedFactory;
import com.renrirel.capture.Application;
import com.renrirel.capture.calibration.repository.source.CalibrationSourceFactory;
import com.renrirel.capture.calibration.repository.source.CalibrationStorageFactory;
import com.renrirel.capture.ui.CaptureActivity;
import com.renrirel.extensions.di.FailWorker;
import connection.ConnectionAssistedFactory;
import constants.Constants;
import controllers.ControllerAssistedFactory;
import controllers.ControllerFactory;
import core.AppModule;
import data.DataModule;
import delegates.DelegateFactory;
import devices.DeviceFactory;
import dispatch.DispatcherDefaults;
import filing.FilingPolicies;
import gallery.GalleryAnalyticsTracker;
import image.ImageModule;
import issues.IssueFactory;
import app.flash2.FlashLifecycleScope;
import lifecycle.LifecycleAssistedFactory;
import model.ModelDefaults;
import model.ModelModule;
import model.ModelTimeouts;
import popups.PopupDefaults;
import popups.PopupIssues;
import providers.PairAssistedFactory;
import providers.PairFactory;
import providers.StaticProvider;
import recording.RecordingDefaults;
import scopes.ScopeFactory;
import sessions.SessionAssistedFactory;
import sessions.SessionFactory;
import shake.ShakeThemeController;
import tasks.TaskExecutor;
import threading.ThreadModule;
import app.prefs.MathUtils;
import app.coroutine.SyncManager;
import tracking.TrackerFactory;
import viewmodel.CameraViewModel;
import work.ServiceModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Application-wide dependency graph: builds every provider once and injects the Application.
public final class AppComponent implements tg.b_2 {
    public final AppComponent self = this;
    public final AppModule appModule;
    public final Application application;
    public ControlsProvider activityInjector;
    public yg.a_2 coreProvider;
    public vg.c_2 applicationProvider;
    public AppSwitchProvider contextSwitch;
    public AppSwitchProvider handlerSwitch;
    public AppSwitchProvider schedulerSwitch;
    public yg.a_2 modulesProvider;
    public yg.a_2 cameraManagerProvider;
    public yg.a_2 timeProvider;
    public DeviceSwitchProvider deviceSwitch;
    public yg.a_2 appCoreProvider;
    public yg.a_2 appContextProvider;
    public yg.a_2 serviceFactoryProvider;
    public DeviceManagerFactory deviceManagerFactory;
    public AppSwitchProvider cameraSwitch;
    public yg.a_2 logger;
    public CoreSwitchProvider themeInjector;
    public DeviceSwitchProvider deviceListSwitch;
    public ExposureModuleFactory exposureModuleFactory;
    public yg.a_2 deviceSwitchProvider;
    public vg.c_2 calibrationStorageProvider;
    public vg.c_2 exposureModules;
    public AppSwitchProvider storageSwitch;
    public yg.a_2 controllerProvider;
    public yg.a_2 flashProvider;
    public ExposureProviderFactory defaultsProvider;
    public CoreSwitchProvider analyticsSwitch;
    public yg.a_2 coroutinesProvider;
    public vg.d_2 scopesMapModuleFactory;
    public yg.a_2 workManagerProvider;
    public AppSwitchProvider calibrationSwitch;
    public AppSwitchProvider sessionSwitch;
    public DeviceSwitchProvider dispatcherSwitch;
    public ModuleFactory dispatcherFactory;
    public DeviceSwitchProvider appCoreSwitch;
    public ModuleFactory appCoreFactory;
    public DeviceSwitchProvider deviceControlSwitch;
    public DeviceSwitchProvider modulesSwitch;
    public vg.c_2 sessionFactoryProvider;
    public yg.a_2 sessionProvider;
    public DeviceSwitchProvider sessionDataSwitch;
    public yg.a_2 sessionModuleProvider;
    public yg.a_2 viewModelProvider;
    public yg.a_2 settingsModuleProvider;
    public yg.a_2 settingsProvider;
    public yg.a_2 deviceStateProvider;
    public yg.a_2 syncManagerProvider;
    public AppSwitchProvider sensorSwitch;
    public yg.a_2 cameraViewModelProvider;
    public DeviceManagerFactory viewModelFactory;
    public yg.a_2 viewModelModuleProvider;
    public yg.a_2 logModuleProvider;
    public yg.a_2 sensorProvider;
    public CoreSwitchProvider bluetoothSwitch;
    public ThreadSwitchProvider threadSwitch;
    public ModuleFactory threadModule;
    public yg.a_2 cameraControllerProvider;
    public AppSwitchProvider scopeSwitch;
    public AppSwitchProvider captureSwitch;
    public yg.a_2 handlerProvider;
    public yg.a_2 shakeThemeProvider;
    public yg.a_2 galleryProvider;
    public AppSwitchProvider defaultSwitch;
    public yg.a_2 bluetoothProvider;
    public AppSwitchProvider previewSwitch;
    public yg.a_2 previewProvider;
    public ThreadSwitchProvider threadScopeSwitch;
    public ThreadSwitchProvider threadDispatcherSwitch;
    public ProviderFactory flashControlsFactory;
    public ModuleFactory storageFactory;
    public vg.c_2 flashSessionFactory;
    public ModuleFactory threadScopeFactory;
    public vg.c_2 pairFactoryProvider;
    public vg.c_2 controllerFactoryProvider;
    public yg.a_2 cameraControlsProvider;
    public yg.a_2 calibrationControlsProvider;
    public yg.a_2 calibrationProvider;
    public yg.a_2 supportedStateProvider;
    public yg.a_2 handlerStorageProvider;
    public yg.a_2 storageProvider;
    public vg.c_2 captureFactoryProvider;
    public ThreadSwitchProvider captureThreadSwitch;
    public ModuleFactory calibrationFactory;
    public ThreadSwitchProvider calibrationThreadSwitch;
    public yg.a_2 detectionProvider;
    public vg.c_2 lifecycleFactoryProvider;
    public yg.a_2 lifecycleProvider;
    public yg.a_2 issueProvider;
    public AppSwitchProvider taskSwitch;
    public yg.a_2 aspectModeProvider;
    public yg.a_2 videoProvider;
    public yg.a_2 errorPopupProvider;
    public yg.a_2 statusProvider;
    public yg.a_2 generalIssueProvider;
    public yg.a_2 indexProvider;
    public yg.a_2 errorTimeoutProvider;
    public yg.a_2 initialStateProvider;
    public yg.a_2 cameraStateProvider;
    public ModuleFactory lifecycleModuleFactory;
    public ThreadSwitchProvider lifecycleThreadSwitch;
    public yg.a_2 filingPolicyProvider;
    public yg.a_2 infoPopupProvider;
    public yg.a_2 textProvider;
    public ModelSwitchProvider modelSwitch;
    public yg.a_2 workProvider;
    public yg.a_2 coroutineThreadProvider;
    public yg.a_2 serviceProvider;
    public yg.a_2 settingsSwitchProvider;
    public yg.a_2 recordingStateProvider;
    public yg.a_2 imageProvider;
    public ProviderFactory imageFactory;
    public yg.a_2 imageControlsProvider;

    /**
     * The order of statements below is a dependency order: each provider is built from fields and
     * locals set above it, so moving a line above the providers it takes as arguments passes a
     * null in and breaks the graph.
     */
    public AppComponent(AppModule appModule, DataModule dataModule, ModelModule modelModule, ThreadModule threadsModule, ImageModule imageModule, ServiceModule serviceModule, Application application) {
        this.appModule = appModule;
        this.application = application;

        // Built with this component so the CaptureActivity injector can reach the providers
        // created later in this constructor.
        this.activityInjector = new ControlsProvider(self, 5);
        coreProvider = vg.a_2.a(new CoreSwitchProvider(appModule, 1));

        // The Application instance is wrapped once here and the same wrapper feeds contextSwitch,
        // so every provider derived from it sees the same Application.
        vg.b_2 applicationInstance = vg.c_2.a(application);
        applicationProvider = (vg.c_2) applicationInstance;

        // contextSwitch is the root of most context-based providers below; handlerSwitch and
        // schedulerSwitch are chained from it in that order.
        contextSwitch = new AppSwitchProvider(appModule, applicationInstance, 2);
        handlerSwitch = new AppSwitchProvider(appModule, contextSwitch, 17);
        schedulerSwitch = new AppSwitchProvider(appModule, handlerSwitch, 8);

        modulesProvider = vg.a_2.a(new ModuleFactory(schedulerSwitch, 27));

        cameraManagerProvider = vg.a_2.a(new AppSwitchProvider(appModule, contextSwitch, 6));

        timeProvider = vg.a_2.a(new ModuleFactory(contextSwitch, 22));

        // This source is wrapped by vg.a_2.a here and reused through deviceSwitch, so every
        // consumer of deviceSwitch reads the same underlying instance.
        yg.a_2 deviceSwitchSource = vg.a_2.a(new CoreSwitchProvider(dataModule, 8));

        this.deviceSwitch = new DeviceSwitchProvider(dataModule, deviceSwitchSource, 1);

        appCoreProvider = vg.a_2.a(new CoreSwitchProvider(appModule, 0));
        appContextProvider = vg.a_2.a(new AppSwitchProvider(appModule, appCoreProvider, 3));

        // serviceFactoryProvider needs deviceSwitch and appContextProvider, so both must be
        // created before this line.
        serviceFactoryProvider = vg.a_2.a(new ServiceFactory(cameraManagerProvider, timeProvider, this.deviceSwitch, contextSwitch, appContextProvider, 0));
        deviceManagerFactory = new DeviceManagerFactory(modulesProvider, serviceFactoryProvider, 0);

        cameraSwitch = new AppSwitchProvider(appModule, contextSwitch, 15);
        logger = vg.a_2.a(new CoreSwitchProvider(appModule, 6));

        yg.a_2 exposureProvider = vg.a_2.a(new ExposureModuleFactory(appCoreProvider, appContextProvider, cameraSwitch, logger, 12));

        this.themeInjector = new CoreSwitchProvider(appModule, 2);

        deviceListSwitch = new DeviceSwitchProvider(dataModule, themeInjector, 3);

        exposureModuleFactory = new ExposureModuleFactory(deviceManagerFactory, exposureProvider, modulesProvider, deviceListSwitch, 13);

        this.deviceSwitchProvider = vg.a_2.a(new DeviceSwitchProvider(dataModule, this.deviceSwitch, 8));

        calibrationStorageProvider = (vg.c_2) vg.c_2.a(new CalibrationStorageFactory(new DelegateFactory(26)));
        exposureModules = (vg.c_2) vg.c_2.a(new CalibrationSourceFactory(new DelegateFactory(25)));

        storageSwitch = new AppSwitchProvider(appModule, contextSwitch, 1);

        controllerProvider = vg.a_2.a(new ExposureProviderFactory(timeProvider, storageSwitch, appContextProvider, 5));

        yg.a_2 flashSource = vg.a_2.a(new CoreSwitchProvider(appModule, 4));
        flashProvider = vg.a_2.a(new ProviderFactory(appContextProvider, flashSource, 12));

        defaultsProvider = new ExposureProviderFactory(logger, appCoreProvider, contextSwitch, 4);
        this.analyticsSwitch = new CoreSwitchProvider(appModule, 5);

        coroutinesProvider = vg.a_2.a(new AppSwitchProvider(appModule, contextSwitch, 4));

        // The worker map is sized for one entry and holds only the FailWorker factory, so
        // scopesMapModuleFactory can supply a factory for FailWorker alone.
        AbstractMap workerFactories = pg.e.r0(1);
        workerFactories.put(FailWorker.class, e5.d_2.b);

        scopesMapModuleFactory = new vg.d_2(workerFactories);

        yg.a_2 workerFactoryProvider = vg.a_2.a(new ProviderFactory(coroutinesProvider, scopesMapModuleFactory, 28));

        // workManagerProvider depends on workerFactoryProvider, so the worker map must be filled
        // before this point.
        workManagerProvider = vg.a_2.a(new app.injection3.ServiceFactory(serviceModule, contextSwitch, workerFactoryProvider, 3));

        // The calibration repository takes nine inputs, all created above; workManagerProvider
        // must exist before this line.
        yg.a_2 calibrationRepositoryFactory = vg.a_2.a(new CalibrationRepositoryFactory(calibrationStorageProvider, exposureModules, controllerProvider, flashProvider, defaultsProvider, themeInjector, analyticsSwitch, appContextProvider, workManagerProvider));

        calibrationSwitch = new AppSwitchProvider(appModule, calibrationRepositoryFactory, 7);
        yg.a_2 calibrationModuleProvider = vg.a_2.a(new ModuleFactory(calibrationSwitch, 13));
        sessionSwitch = new AppSwitchProvider(appModule, calibrationModuleProvider, 11);

        // ioDispatcher is a shared static provider, so it is not wrapped by vg.a_2.a here.
        StaticProvider ioDispatcher = DispatcherDefaults.ioDispatcher;
        dispatcherSwitch = new DeviceSwitchProvider(dataModule, ioDispatcher, 6);
        dispatcherFactory = new ModuleFactory(dispatcherSwitch, 28);
        appCoreSwitch = new DeviceSwitchProvider(dataModule, appCoreProvider, 7);
        appCoreFactory = new ModuleFactory(appCoreSwitch, 25);

        yg.a_2 deviceControlProvider = vg.a_2.a(new ServiceFactory(modulesProvider, this.deviceSwitchProvider, sessionSwitch, dispatcherFactory, appCoreFactory, 8));
        deviceControlSwitch = new DeviceSwitchProvider(dataModule, deviceControlProvider, 2);
        modulesSwitch = new DeviceSwitchProvider(dataModule, modulesProvider, 4);
        yg.a_2 deviceSwitchCache = vg.a_2.a(new DeviceSwitchProvider(dataModule, this.deviceSwitch, 0));

        // Both sessionFactory and flashSession below are plain factories; only the vg.c_2 wrappers
        // around their assisted factories are kept in fields.
        SessionFactory sessionFactory = new SessionFactory(deviceControlSwitch, deviceListSwitch, appCoreFactory, modulesSwitch, serviceFactoryProvider, deviceSwitchCache, appCoreSwitch);
        vg.b_2 connectionFactory = vg.c_2.a(new ConnectionAssistedFactory(sessionFactory));
        sessionFactoryProvider = (vg.c_2) connectionFactory;

        sessionProvider = vg.a_2.a(new ExposureProviderFactory(exposureModuleFactory, connectionFactory, appContextProvider, 18));
        sessionDataSwitch = new DeviceSwitchProvider(dataModule, sessionProvider, 5);
        sessionModuleProvider = vg.a_2.a(new ModuleFactory(sessionDataSwitch, 26));

        viewModelProvider = vg.a_2.a(new ExposureModuleFactory(coreProvider, sessionModuleProvider, serviceFactoryProvider, appContextProvider, 5));

        yg.a_2 settingsSource = vg.a_2.a(new AppSwitchProvider(appModule, contextSwitch, 10));
        settingsModuleProvider = vg.a_2.a(new ModuleFactory(settingsSource, 1));
        yg.a_2 settingsStore = vg.a_2.a(new AppSwitchProvider(appModule, contextSwitch, 9));
        yg.a_2 settingsStoreModule = vg.a_2.a(new ModuleFactory(settingsStore, 0));
        yg.a_2 settingsCombined = vg.a_2.a(new ProviderFactory(settingsModuleProvider, settingsStoreModule, 0));
        settingsProvider = vg.a_2.a(new AppSwitchProvider(appModule, settingsCombined, 0));

        deviceStateProvider = vg.a_2.a(new CoreSwitchProvider(appModule, 7));
        syncManagerProvider = vg.a_2.a(new DeviceFactory(appContextProvider, sessionModuleProvider, settingsProvider, sessionProvider, deviceListSwitch, deviceStateProvider, 1));

        sensorSwitch = new AppSwitchProvider(appModule, contextSwitch, 12);
        // cameraViewModelProvider is reused by viewModelFactory and workProvider, so both get the
        // same instance.
        cameraViewModelProvider = vg.a_2.a(CameraViewModel.cameraViewModelFactory);
        viewModelFactory = new DeviceManagerFactory(cameraViewModelProvider, contextSwitch, 2);
        viewModelModuleProvider = vg.a_2.a(new ModuleFactory(viewModelFactory, 15));
        logModuleProvider = vg.a_2.a(new ProviderFactory(logger, deviceListSwitch, 27));
        yg.a_2 viewModelLogProvider = vg.a_2.a(new ProviderFactory(viewModelModuleProvider, logModuleProvider, 19));
        sensorProvider = vg.a_2.a(new ProviderFactory(sensorSwitch, viewModelLogProvider, 18));

        bluetoothSwitch = new CoreSwitchProvider(appModule, 3);
        yg.a_2 calibrationThreadSource = vg.a_2.a(new ModuleFactory(calibrationSwitch, 12));
        threadSwitch = new ThreadSwitchProvider(threadsModule, calibrationThreadSource, 1);
        threadModule = new ModuleFactory(threadSwitch, 4);

        cameraControllerProvider = vg.a_2.a(new TrackerFactory(appContextProvider, settingsProvider, sensorProvider, contextSwitch, storageSwitch, bluetoothSwitch, threadModule, 0));

        scopeSwitch = new AppSwitchProvider(appModule, contextSwitch, 16);
        captureSwitch = new AppSwitchProvider(appModule, contextSwitch, 18);
        handlerProvider = vg.a_2.a(new ModuleFactory(handlerSwitch, 20));
        shakeThemeProvider = vg.a_2.a(new ExposureModuleFactory(coreProvider, scopeSwitch, captureSwitch, handlerProvider, 8));
        galleryProvider = vg.a_2.a(new ModuleFactory(settingsProvider, 23));

        defaultSwitch = new AppSwitchProvider(appModule, contextSwitch, 5);
        bluetoothProvider = vg.a_2.a(new ProviderFactory(defaultSwitch, coreProvider, 21));

        previewSwitch = new AppSwitchProvider(appModule, contextSwitch, 19);
        previewProvider = vg.a_2.a(new ModuleFactory(previewSwitch, 8));

        // threadScopeSwitch and threadDispatcherSwitch are chained from this source, so each one
        // is built on the one before it.
        yg.a_2 coroutineThreadSource = vg.a_2.a(new ThreadSwitchProvider(threadsModule, coroutinesProvider, 3));
        threadScopeSwitch = new ThreadSwitchProvider(threadsModule, coroutineThreadSource, 4);
        threadDispatcherSwitch = new ThreadSwitchProvider(threadsModule, threadScopeSwitch, 2);

        yg.a_2 previewSessionProvider = vg.a_2.a(new ExposureModuleFactory(coroutinesProvider, contextSwitch, coreProvider, previewSwitch, 10));
        flashControlsFactory = new ProviderFactory(storageSwitch, previewSessionProvider, 2);
        storageFactory = new ModuleFactory(storageSwitch, 3);

        // flashSession needs threadModule, threadDispatcherSwitch and storageFactory, so those
        // must be created before this line.
        SessionFactory flashSession = new SessionFactory(flashControlsFactory, threadModule, threadDispatcherSwitch, appCoreProvider, storageSwitch, appContextProvider, storageFactory);
        vg.b_2 flashSessionAssisted = vg.c_2.a(new SessionAssistedFactory(flashSession));
        flashSessionFactory = (vg.c_2) flashSessionAssisted;

        threadScopeFactory = new ModuleFactory(threadScopeSwitch, 2);
        // The flash pair joins the assisted flash session with threadScopeFactory, and the
        // controller factory below takes the resulting pairAssisted.
        PairFactory flashPair = new PairFactory(flashSessionAssisted, threadScopeFactory);
        vg.b_2 pairAssisted = vg.c_2.a(new PairAssistedFactory(flashPair));
        pairFactoryProvider = (vg.c_2) pairAssisted;

        // controllerFactory needs pairAssisted, so it must come after the flash pair above.
        ControllerFactory controllerFactory = new ControllerFactory(storageSwitch, threadScopeSwitch, threadDispatcherSwitch, pairAssisted);
        vg.b_2 controllerAssisted = vg.c_2.a(new ControllerAssistedFactory(controllerFactory));
        controllerFactoryProvider = (vg.c_2) controllerAssisted;

        cameraControlsProvider = vg.a_2.a(new ExposureProviderFactory(controllerAssisted, threadDispatcherSwitch, appContextProvider, 1));
        calibrationControlsProvider = vg.a_2.a(new ExposureProviderFactory(storageSwitch, calibrationSwitch, appContextProvider, 3));
        calibrationProvider = vg.a_2.a(new ProviderFactory(calibrationControlsProvider, appContextProvider, 26));

        supportedStateProvider = vg.a_2.a(Constants.supportedState);
        handlerStorageProvider = vg.a_2.a(new ProviderFactory(handlerSwitch, storageSwitch, 16));
        storageProvider = vg.a_2.a(new ProviderFactory(storageSwitch, handlerStorageProvider, 14));

        PairFactory capturePair = new PairFactory(storageSwitch, supportedStateProvider);
        vg.b_2 captureAssisted = vg.c_2.a(new CaptureAssistedFactory(capturePair));
        captureFactoryProvider = (vg.c_2) captureAssisted;
        captureThreadSwitch = new ThreadSwitchProvider(threadsModule, captureAssisted, 7);

        calibrationFactory = new ModuleFactory(calibrationSwitch, 11);
        calibrationThreadSwitch = new ThreadSwitchProvider(threadsModule, calibrationFactory, 5);

        detectionProvider = vg.a_2.a(IssueFactory.detectionFactory);

        yg.a_2 themeModuleProvider = vg.a_2.a(new ModuleFactory(themeInjector, 29));
        ScopeFactory scopeFactory = new ScopeFactory(themeModuleProvider);
        vg.b_2 lifecycleAssisted = vg.c_2.a(new LifecycleAssistedFactory(scopeFactory));
        lifecycleFactoryProvider = (vg.c_2) lifecycleAssisted;

        // lifecycleProvider needs lifecycleAssisted, so it must follow it; issueProvider and
        // videoProvider below both take lifecycleProvider.
        lifecycleProvider = vg.a_2.a(new ExposureProviderFactory(sessionModuleProvider, appContextProvider, lifecycleAssisted, 10));
        issueProvider = vg.a_2.a(new ServiceFactory(contextSwitch, detectionProvider, bluetoothProvider, schedulerSwitch, lifecycleProvider, 10));

        StaticProvider taskProvider = TaskExecutor.provider;
        taskSwitch = new AppSwitchProvider(appModule, taskProvider, 14);

        // Static defaults are wrapped by vg.a_2.a so each is handed out as the same instance on
        // every get.
        aspectModeProvider = vg.a_2.a(AspectModeFactory.successfulVideoRefs);
        videoProvider = vg.a_2.a(new ExposureProviderFactory(aspectModeProvider, lifecycleProvider, appContextProvider, 6));

        errorPopupProvider = vg.a_2.a(PopupDefaults.errorPopup);
        statusProvider = vg.a_2.a(ModelDefaults.status);
        generalIssueProvider = vg.a_2.a(PopupIssues.generalIssue);
        indexProvider = vg.a_2.a(ModelDefaults.index);
        errorTimeoutProvider = vg.a_2.a(ModelTimeouts.errorTimeout);
        initialStateProvider = vg.a_2.a(Constants.initialState);
        cameraStateProvider = vg.a_2.a(CameraStateHolder.defaultState);

        lifecycleModuleFactory = new ModuleFactory(lifecycleProvider, 17);
        lifecycleThreadSwitch = new ThreadSwitchProvider(threadsModule, lifecycleModuleFactory, 0);

        filingPolicyProvider = vg.a_2.a(FilingPolicies.filingPolicy);
        infoPopupProvider = vg.a_2.a(PopupDefaults.infoPopup);
        textProvider = vg.a_2.a(ModelDefaults.text);

        // modelSwitch is not wrapped by vg.a_2.a, unlike most providers here.
        modelSwitch = new ModelSwitchProvider(modelModule, appCoreProvider, 0);

        workProvider = vg.a_2.a(new ExposureProviderFactory(coroutinesProvider, cameraViewModelProvider, contextSwitch, 19));
        coroutineThreadProvider = vg.a_2.a(new ThreadSwitchProvider(threadsModule, coroutinesProvider, 6));
        serviceProvider = vg.a_2.a(new ProviderFactory(serviceFactoryProvider, appContextProvider, 1));
        settingsSwitchProvider = vg.a_2.a(new AppSwitchProvider(appModule, contextSwitch, 13));
        recordingStateProvider = vg.a_2.a(RecordingDefaults.recordingState);

        // The two image providers differ only in their third input, appContextProvider or
        // logModuleProvider, and in their last argument, 1 or 0.
        imageProvider = vg.a_2.a(new ImageSwitchProvider(imageModule, contextSwitch, appContextProvider, appCoreProvider, 1));
        yg.a_2 imageLogProvider = vg.a_2.a(new ImageSwitchProvider(imageModule, contextSwitch, logModuleProvider, appCoreProvider, 0));
        imageFactory = new ProviderFactory(contextSwitch, appCoreProvider, 29);
        imageControlsProvider = vg.a_2.a(new ExposureProviderFactory(appContextProvider, imageLogProvider, imageFactory, 16));
    }

    @Override
    public final void a(Object instance) {
        // Callers must pass the Application this graph was built with; any other type fails the
        // cast with a ClassCastException.
        Application app = (Application) instance;
        // Only CaptureActivity gets an injector; any other activity class has no entry in this
        // map.
        Map activityInjectors = Collections.singletonMap(CaptureActivity.class, activityInjector);
        Map namedInjectors = Collections.emptyMap();
        // The injector map must be set before the eager gets below, so code run while building
        // those objects can already find it.
        app.injector = new tg.c_2(activityInjectors, namedInjectors);

        // Each get() below builds its object now, at injection time, rather than on first use, so
        // their start-up work runs once the Application is injected.
        FlashLifecycleScope deviceLifecycleManager = (FlashLifecycleScope) viewModelProvider.get();
        SyncManager bluetoothAnalyticsTracker = (SyncManager) syncManagerProvider.get();
        MathUtils takePhotoAnalyticsTracker = (MathUtils) cameraControllerProvider.get();
        ShakeThemeController themeChangingShakeListener = (ShakeThemeController) shakeThemeProvider.get();
        GalleryAnalyticsTracker galleryAnalyticsTracker = (GalleryAnalyticsTracker) galleryProvider.get();
        m4.d0 workManager = (m4.d0) workManagerProvider.get();

        // Each name passed here labels the value it goes with, so a failure on any one of the six
        // can be traced to its field.
        xf.b_2.z(deviceLifecycleManager, "deviceLifecycleManager");
        xf.b_2.z(bluetoothAnalyticsTracker, "bluetoothAnalyticsTracker");
        xf.b_2.z(takePhotoAnalyticsTracker, "takePhotoAnalyticsTracker");
        xf.b_2.z(themeChangingShakeListener, "themeChangingShakeListener");
        xf.b_2.z(galleryAnalyticsTracker, "galleryAnalyticsTracker");
        xf.b_2.z(workManager, "workManager");

        // Collect the log writers contributed to the set and freeze them.
        ArrayList<LogWriter> list = new ArrayList<>(1);
        // The local copy of the module is only checked for null here; the writer set below does
        // not read from it.
        AppModule appModule = this.appModule;
        Objects.requireNonNull(appModule);
        // The set always holds exactly two writers, a NoOpLogWriter and a CrashlyticsLogWriter, so
        // with the code as shown the branch below takes the HashSet path.
        Collection combined = e5.d_2.F(new LogWriter[] { new NoOpLogWriter(), new CrashlyticsLogWriter() });

        Iterator it = combined.iterator();

        // Every contribution is checked before any is added, so a null entry throws with this
        // message and leaves app.loggers unset.
        while (it.hasNext()) {
            Object next = it.next();
            Objects.requireNonNull(next, "Set contributions cannot be null");
        }

        // The list is created with capacity 1 but grows as needed; its starting size has no effect
        // on the outcome.
        list.addAll(combined);
        // The empty and single-element cases use the lighter immutable sets; two or more writers
        // are copied into a HashSet, which drops duplicates by equals, then wrapped read-only. For
        // example, two distinct writers give a read-only set of size 2.
        app.loggers = list.isEmpty()
                ? Collections.<LogWriter>emptySet()
                : list.size() != 1
                ? Collections.<LogWriter>unmodifiableSet(new HashSet(list))
                : Collections.<LogWriter>singleton(list.get(0));

    }
}

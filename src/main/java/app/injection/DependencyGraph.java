/*
 * Builds the object graph of one capture session and serves it through provider.SessionProvider.
 * The constructor takes the app component, the activity and fragment components, a clock provider,
 * the camera operations and a coroutine scope, and wires many factories and providers from them.
 * Each factory is built from fields assigned on earlier lines, so data flows down the constructor
 * from the raw inputs to ImageCaptureControllerProvider and finally to pipelineProvider. After
 * construction the accessor methods call get() on selected providers. captureControls and
 * focusControls build their object once under the instance lock, while previewStateHolder builds a
 * new holder on every call.
 */
package app.injection;

import app.capture.ImageCaptureControllerProvider;

import config.ConfigSelector;

import kotlinx.coroutines.CoroutineScope;

import app.capture2.CaptureBatchFactory;
import app.capture2.CaptureControllerFactory;

public final class DependencyGraph implements provider.SessionProvider {
    /**
     * The app-wide component: many factories below take its provider fields, and captureControls,
     * focusControls and previewStateHolder read its providers again at call time.
     */
    public final AppComponent component;
    /**
     * Fragment-level component; the constructor reads only its timerProvider, captureModeProvider,
     * triggerProvider and fragmentStateProvider.
     */
    public final CaptureFragmentComponent serviceModule;
    /**
     * Passed as the first argument to every app.injection3 SessionFactory and ServiceFactory built
     * in the constructor.
     */
    public final clock.ClockProvider httpClient;
    public final app.camera2.CameraOperations cameraOperations;
    // The camera operations of this session, under the name the session state readers use.
    public final app.camera2.CameraOperations session;
    public final CoroutineScope coroutineScope;
    /**
     * Fields from here on are public and not final. A factory receives a field's value when it is
     * built, so reassigning the field later does not reach factories that already hold the old
     * value.
     */
    public binding.InstanceFactory scopeFactory;
    /**
     * Wraps cameraOperations, not a scheduler; it goes to every factory below that needs the
     * session's camera operations.
     */
    public binding.InstanceFactory schedulerProvider11;
    public provider.Provider sessionServiceProvider;
    public app.injection3.SessionFactory httpClientFactory;
    public provider.Provider cache;
    public analytics.ProviderFactory requestInterceptor;
    public analytics.ProviderFactory responseParser;
    public app.injection3.SessionFactory httpClientFactory2;
    public analytics.ModuleFactory baseUrlProvider;
    public app.bluetooth2.ServiceFactory deviceStore;
    public provider.Provider deviceRepositoryProvider2;
    public analytics.ProviderFactory responseParser2;
    public analytics.ProviderFactory bluetoothScanner;
    public analytics.ProviderFactory bluetoothGateway;
    public binding.InstanceFactory imageRepositoryProvider;
    public binding.InstanceFactory imageListProvider;
    public analytics.ModuleFactory sortOrderProvider;
    public binding.InstanceFactory previewControllerProvider;
    public binding.InstanceFactory imageSourceProvider;
    public analytics.ProviderFactory imageLoader;
    public provider.Provider imageLoaderProvider;
    public provider.Provider configProvider;
    public analytics.ProviderFactory configSessionFactory;
    public app.injection3.ServiceFactory lightingSessionFactory;
    public provider.Provider exposureProvider;
    public provider.Provider lightingRepository;
    public provider.Provider lightingStateProvider;
    public provider.Provider exposureStateProvider;
    public app.injection3.ServiceFactory flashSessionFactory;
    public provider.Provider flashServiceProvider;
    public app.preview.ServiceFactory captureStateFactory;
    public app.exposure.ExposureProviderFactory firmwareFactory;
    public provider.Provider captureStateProvider;
    public provider.Provider presetProvider;
    public analytics.ModuleFactory captureStateModule;
    public app.injection3.SessionFactory captureStateSessionFactory;
    public provider.Provider captureSessionProvider;
    public app.injection3.SessionFactory assemblySessionFactory;
    public app.exposure.ExposureProviderFactory exposureSessionFactory;
    public analytics.ProviderFactory settingsFactory;
    /**
     * Central node of the graph: built from many earlier fields, then consumed by
     * captureFragmentProvider, activityCaptureProvider, networkCaptureProvider and
     * captureControls().
     */
    public provider.Provider imageCaptureController;
    public provider.Provider captureFragmentProvider;
    public provider.Provider activityCaptureProvider;
    public provider.Provider networkCaptureProvider;
    public binding.InstanceFactory resourcesFactory;
    /**
     * Assigned last in the constructor and read only by previewRenderer().
     */
    public provider.Provider pipelineProvider;
    // Built on first use by focusControls().
    private app.capture.controls2.FocusController focusController;
    // Built on first use by captureControls().
    private app.capture.controls2.CaptureControlsViewModel2 captureControls;

    /**
     * Assigns fields in dependency order. A field read before its assignment is still null, so
     * moving a line above the fields it reads would pass null into a factory. The module argument
     * is not stored; only its activityFactory is read.
     */
    public DependencyGraph(AppComponent component,
                           CaptureActivityComponent module,
                           CaptureFragmentComponent serviceModule,
                           clock.ClockProvider httpClient,
                           app.camera2.CameraOperations cameraOperations,
                           CoroutineScope coroutineScope) {
        this.component = component;
        this.serviceModule = serviceModule;
        this.httpClient = httpClient;
        this.cameraOperations = cameraOperations;
        this.session = cameraOperations;
        this.coroutineScope = coroutineScope;
        // The cast keeps the field typed as binding.InstanceFactory. Factories below receive this
        // wrapper, while focusControls passes the raw coroutineScope field.
        this.scopeFactory = (binding.InstanceFactory) binding.InstanceFactory.create(coroutineScope);
        this.schedulerProvider11 = (binding.InstanceFactory) binding.InstanceFactory.create(cameraOperations);
        // The lambda constructs a new WhitePointExtractor each time it is invoked. The resulting
        // provider is shared by configSessionFactory, flashServiceProvider and settingsFactory.
        this.sessionServiceProvider = binding.CachingProvider.provider(new app.bluetooth2.ServiceFactory(this.scopeFactory, component.threadSwitch, this.schedulerProvider11, () -> new camera.color2.WhitePointExtractor(), component.preferencesFactory, 1));
        // Chain of four: httpClientFactory feeds requestInterceptor, which feeds responseParser,
        // which feeds httpClientFactory2. Both ends of the chain also go to
        // ImageCaptureControllerProvider.
        this.httpClientFactory = new app.injection3.SessionFactory(httpClient, this.schedulerProvider11, 0);
        this.cache = binding.CachingProvider.provider(new analytics.ModuleFactory(this.schedulerProvider11, 16));
        this.requestInterceptor = new analytics.ProviderFactory(this.httpClientFactory, component.appSwitch, 7);
        this.responseParser = new analytics.ProviderFactory(this.requestInterceptor, new camera.TtlServiceFactory(20), 20);
        this.httpClientFactory2 = new app.injection3.SessionFactory(httpClient, this.responseParser, 1);
        // Also read by previewStateHolder(), which casts its get() result to ViewTransformer.
        this.baseUrlProvider = new analytics.ModuleFactory(serviceModule.timerProvider, 7);
        this.deviceStore = new app.bluetooth2.ServiceFactory(component.storageSwitch, component.frameProvider, this.baseUrlProvider, this.schedulerProvider11, new camera.TtlServiceFactory(5), 2);
        // focusControls() casts this provider's result to FocusScroller; deviceStore is read only
        // here.
        this.deviceRepositoryProvider2 = binding.CachingProvider.provider(new analytics.ProviderFactory(this.deviceStore, this.scopeFactory, 17));
        this.responseParser2 = new analytics.ProviderFactory(this.schedulerProvider11, new camera.TtlServiceFactory(4), 3);
        this.bluetoothScanner = new analytics.ProviderFactory(this.schedulerProvider11, new camera.TtlServiceFactory(6), 4);
        this.bluetoothGateway = new analytics.ProviderFactory(component.lightingProvider, component.captureRepositoryProvider, 15);
        // Capture batch wiring: imageRepositoryProvider feeds imageListProvider, and
        // sortOrderProvider with previewControllerProvider feeds imageSourceProvider. imageLoader
        // joins the two, and imageLoaderProvider wraps it.
        this.imageRepositoryProvider = (binding.InstanceFactory) binding.InstanceFactory.create(new CaptureBatchFactory(new app.common.IndexedFactory(24)));
        this.imageListProvider = (binding.InstanceFactory) binding.InstanceFactory.create(new CaptureControllerFactory(new app.capture2.CaptureDependencies(component.batchSettingsProvider, this.imageRepositoryProvider, component.executorSwitch)));
        this.sortOrderProvider = new analytics.ModuleFactory(component.executorSwitch, 9);
        this.previewControllerProvider = (binding.InstanceFactory) binding.InstanceFactory.create(new app.capture2.ExecutorHolder(new app.common.IndexedFactory(23)));
        this.imageSourceProvider = (binding.InstanceFactory) binding.InstanceFactory.create(new app.capture2.FrameDurationSchedulerFactory(new app.capture2.CaptureDependencies(component.executorSwitch, this.sortOrderProvider, this.previewControllerProvider)));
        this.imageLoader = new analytics.ProviderFactory(this.imageListProvider, this.imageSourceProvider, 5);
        this.imageLoaderProvider = binding.CachingProvider.provider(new app.injection3.ServiceFactory(httpClient, this.schedulerProvider11, this.imageLoader, 0));
        // The lambda yields a new CaptureResultMapper per call. configProvider is reused by
        // configSessionFactory and lightingRepository.
        this.configProvider = binding.CachingProvider.provider(new app.exposure.ExposureProviderFactory(this.schedulerProvider11, this.scopeFactory, () -> new app.exposure.CaptureResultMapper(), 0));
        // Shared by lightingSessionFactory and flashSessionFactory, which get the same arguments
        // apart from their trailing integer (1 versus 2).
        this.configSessionFactory = new analytics.ProviderFactory(this.configProvider, this.sessionServiceProvider, 13);
        this.lightingSessionFactory = new app.injection3.ServiceFactory(httpClient, component.lightingProvider, this.configSessionFactory, 1);
        this.exposureProvider = binding.CachingProvider.provider(new app.exposure.ExposureModuleFactory(component.exposureSwitch, this.scopeFactory, component.storageSwitch, this.schedulerProvider11, 0));
        // Needs lightingSessionFactory, exposureProvider and configProvider assigned first. It
        // feeds lightingStateProvider, exposureStateProvider, presetProvider, the ComponentFactory
        // inside assemblySessionFactory and exposureSessionFactory.
        this.lightingRepository = binding.CachingProvider.provider(new app.bluetooth2.ServiceFactory(this.lightingSessionFactory, this.scopeFactory, component.meteringProvider, this.exposureProvider, this.configProvider, 4));
        // lightingStateProvider and exposureStateProvider take the same two inputs and differ only
        // in their trailing integer (10 versus 9).
        this.lightingStateProvider = binding.CachingProvider.provider(new analytics.ProviderFactory(this.lightingRepository, this.exposureProvider, 10));
        this.exposureStateProvider = binding.CachingProvider.provider(new analytics.ProviderFactory(this.lightingRepository, this.exposureProvider, 9));
        this.flashSessionFactory = new app.injection3.ServiceFactory(httpClient, component.lightingProvider, this.configSessionFactory, 2);
        this.flashServiceProvider = binding.CachingProvider.provider(new app.bluetooth2.ServiceFactory(this.flashSessionFactory, this.scopeFactory, this.sessionServiceProvider, () -> new camera.color2.WhiteBalanceParams(), component.whiteBalanceStorageProvider, 5));
        // Combines lightingStateProvider, exposureStateProvider and flashServiceProvider with two
        // fragment providers and the connection provider. captureStateProvider then wraps it
        // together with firmwareFactory.
        this.captureStateFactory = new app.preview.ServiceFactory(serviceModule.captureModeProvider, serviceModule.triggerProvider, this.lightingStateProvider, component.connectionProvider, this.exposureStateProvider, this.flashServiceProvider, 3);
        this.firmwareFactory = new app.exposure.ExposureProviderFactory(component.firmwareProvider, component.modelProvider, component.connectionProvider, 12);
        this.captureStateProvider = binding.CachingProvider.provider(new app.exposure.ExposureModuleFactory(this.captureStateFactory, this.firmwareFactory, component.accessoryProvider, this.scopeFactory, 6));
        this.presetProvider = binding.CachingProvider.provider(new app.exposure.ExposureProviderFactory(component.presetProvider, component.accessoryProvider, this.lightingRepository, 7));
        // captureStateModule feeds captureStateSessionFactory, which feeds captureSessionProvider.
        // focusControls casts that provider's result to FlashStateHolder, and it also feeds
        // assemblySessionFactory and exposureSessionFactory.
        this.captureStateModule = new analytics.ModuleFactory(this.captureStateProvider, 18);
        this.captureStateSessionFactory = new app.injection3.SessionFactory(httpClient, this.captureStateModule, 2);
        this.captureSessionProvider = binding.CachingProvider.provider(new analytics.ProviderFactory(this.captureStateSessionFactory, this.scopeFactory, 8));
        // The inner ComponentFactory provider is kept in no field. It is reachable only through
        // assemblySessionFactory, which both ImageCaptureControllerProvider and pipelineProvider
        // take.
        this.assemblySessionFactory = new app.injection3.SessionFactory(httpClient, binding.CachingProvider.provider(new app.coroutine.ComponentFactory(component.profileProvider, component.accessoryProvider, this.lightingRepository, this.presetProvider, this.captureSessionProvider, this.flashServiceProvider, this.scopeFactory, 2)), 3);
        this.exposureSessionFactory = new app.exposure.ExposureProviderFactory(this.httpClientFactory2, this.captureSessionProvider, this.lightingRepository, 11);
        this.settingsFactory = new analytics.ProviderFactory(new camera.TtlServiceFactory(21), this.sessionServiceProvider, 22);
        // Takes nearly every earlier factory, so it must stay after all of them. The provider
        // built here is the one the next three fields and captureControls() draw on.
        this.imageCaptureController = binding.CachingProvider.provider(new ImageCaptureControllerProvider(component.connectionProvider, component.preferencesFactory, this.httpClientFactory, this.cache, component.databaseProvider, this.httpClientFactory2, component.appCoreProvider, component.authSwitch, this.deviceRepositoryProvider2, this.responseParser2, this.bluetoothScanner, this.bluetoothGateway, this.imageLoaderProvider, this.captureStateProvider, this.assemblySessionFactory, component.profileProvider, this.exposureSessionFactory, this.settingsFactory, component.locationSwitch, component.permissionProvider, this.scopeFactory));
        this.captureFragmentProvider = binding.CachingProvider.provider(new app.exposure.ExposureModuleFactory(serviceModule.fragmentStateProvider, this.imageCaptureController, component.connectionProvider, this.scopeFactory, 4));
        // The only place the module constructor argument is read.
        this.activityCaptureProvider = binding.CachingProvider.provider(new app.exposure.ExposureProviderFactory(module.activityFactory, this.imageCaptureController, this.scopeFactory, 9));
        this.networkCaptureProvider = binding.CachingProvider.provider(new app.exposure.ExposureProviderFactory(component.networkProvider, this.imageCaptureController, component.remoteConfigProvider, 15));
        this.resourcesFactory = (binding.InstanceFactory) binding.InstanceFactory.create(new net.Wrapper(new camera.SessionFactories(component.cameraViewModelProvider, component.cameraSwitch)));
        // Must follow assemblySessionFactory and resourcesFactory, which it takes as inputs.
        this.pipelineProvider = binding.CachingProvider.provider(new app.preview.ServiceFactory(this.assemblySessionFactory, component.shutterProvider, this.scopeFactory, this.resourcesFactory, component.frameProvider, this.schedulerProvider11, 0));
    }

    /**
     * The session's preview renderer (cached, so the preview starts once per session).
     */
    @Override
    public final Object previewRenderer() {
        return this.pipelineProvider.get();
    }

    /**
     * The view transform of this session's preview: the fragment's view transformer and view
     * configuration with this session's camera operations.
     */
    /**
     * The session's ISO control (exposureStateProvider builds an IsoControl).
     */
    @Override
    public final Object isoControl() {
        return this.exposureStateProvider.get();
    }

    /**
     * The session's shutter speed control (lightingStateProvider builds a ShutterControl).
     */
    @Override
    public final Object shutterControl() {
        return this.lightingStateProvider.get();
    }

    /**
     * The session's white balance control (flashServiceProvider builds a WhiteBalanceControl).
     */
    @Override
    public final Object whiteBalanceControl() {
        return this.flashServiceProvider.get();
    }

    /**
     * The session's exposure and capture mode controller (presetProvider builds a CaptureController).
     */
    @Override
    public final Object captureController() {
        return this.presetProvider.get();
    }

    /**
     * The capture controls of this session (camera switch, zoom, flash mode), built once, over the
     * session's image capture controller.
     */
    @Override
    public final synchronized app.capture.controls2.OnboardingStore captureControls() {
        // The check and the assignment both happen under this object's lock, so concurrent first
        // calls build only one view model, and later calls return the stored one.
        if (this.captureControls == null) {
            // Each cast throws ClassCastException if its provider yields another type. The
            // CaptureControlsViewModel2 is handed out under the OnboardingStore return type.
            this.captureControls = new app.capture.controls2.CaptureControlsViewModel2((android.content.Context) this.component.appContextProvider.get(), (app.capture.controls2.CameraIdSelector) this.component.calibrationProvider.get(), (app.coroutine2.CaptureModeSetting) this.component.aspectModeProvider.get(), (app.capture.CaptureOrchestrator) this.imageCaptureController.get(), (CoroutineScope) this.scopeFactory.get());
        }
        return this.captureControls;
    }

    /**
     * Touch focus and exposure compensation of this session, built once: the session's focus
     * scroller (deviceRepositoryProvider2) and exposure compensation holder (captureSessionProvider).
     */
    @Override
    public final synchronized app.capture.controls2.FocusControls focusControls() {
        // Uses the same build-once pattern as captureControls() and the same instance lock, so a
        // call to one method blocks a concurrent call to the other.
        if (this.focusController == null) {
            // Passes the raw coroutineScope field rather than scopeFactory.get().
            this.focusController = new app.capture.controls2.FocusController((android.content.Context) this.component.appContextProvider.get(), (app.control.FocusScroller) this.deviceRepositoryProvider2.get(), (app.coroutine2.FlashStateHolder) this.captureSessionProvider.get(), this.coroutineScope);
        }
        return this.focusController;
    }

    /**
     * Neither cached nor synchronized: each call builds a new PreviewStateHolder and reads
     * baseUrlProvider and component.previewProvider afresh.
     */
    @Override
    public final app.camera3.PreviewStateHolder previewStateHolder() {
        return new app.camera3.PreviewStateHolder((app.camera3.ViewTransformer) this.baseUrlProvider.get(), (app.camera3.ViewConfigurationProvider) this.component.previewProvider.get(), this.cameraOperations);
    }

}

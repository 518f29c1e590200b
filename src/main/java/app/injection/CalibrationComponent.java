package app.injection;

import analytics.ModuleFactory;
import analytics.ProviderFactory;

import app.bluetooth2.ServiceFactory;
import app.calibration2.CalibrationViewModelProvider;
import app.camera.CameraStreamFactoryProvider;
import app.camera.ImageSourceHolder;
import app.camera.device2.StateFlows;
import app.capture2.CaptureBatchFactory;
import app.capture2.CaptureControllerFactory;
import app.capture2.CaptureDependencies;
import app.capture2.CaptureHolderFactory;
import app.capture2.ExecutorHolder;
import app.common.IndexedFactory;
import app.coroutine.ComponentFactory;
import app.defaults.DefaultFactories;
import app.device2.DeviceInfoLogger;
import app.exposure.ExposureProvider;
import app.holder.FlashHolderFactory;
import app.injection2.AppSwitchProvider;
import app.injection2.ThreadSwitchProvider;

import com.renrirel.capture.calibration.ui.CalibrationFragment;

import java.util.Objects;

import viewmodel.ViewModelFactory;

/**
 * Per-fragment graph for CalibrationFragment, built from the app and capture-activity components
 * it is handed. Every provider is created once in the constructor and shared by each injection
 * done through a().
 */
public final class CalibrationComponent implements tg.b_2 {
    public final AppComponent appComponent;
    public final CaptureActivityComponent captureActivityComponent;
    public ModuleFactory executorsModuleFactory;
    public vg.c_2 captureBatchProvider;
    public vg.c_2 captureControllerProvider;
    public ModuleFactory threadSwitchModuleFactory;
    public vg.c_2 executorHolderProvider;
    public vg.c_2 captureHolderProvider;
    public ExposureProvider exposureProvider;
    public ComponentFactory componentFactory;
    public ProviderFactory captureProviderFactory;
    public vg.c_2 cameraStreamProvider;
    public ServiceFactory serviceFactory;
    public vg.c_2 imageSourceProvider;
    public app.preview.ServiceFactory previewServiceFactory;
    public ProviderFactory imageSaverProviderFactory;
    public CalibrationViewModelProvider calibrationViewModelProvider;

    /**
     * Fields are assigned in dependency order, because later steps read earlier fields back.
     * captureControllerProvider is read at line 83, captureProviderFactory at lines 105 and 126,
     * and cameraStreamProvider at line 127. Moving an assignment below its first read passes null
     * into the factory that uses it.
     */
    public CalibrationComponent(AppComponent appComponent, CaptureActivityComponent captureActivityComponent) {

        this.appComponent = appComponent;
        this.captureActivityComponent = captureActivityComponent;

        yg.a_2 executorsProvider = appComponent.executorsProvider;
        this.executorsModuleFactory = new ModuleFactory(executorsProvider, 10);

        // batchSource and the wrapped CaptureBatchFactory are then shared as one captureBatch
        // instance by captureDependencies. A second vg.c_2.a call would give the controller a
        // different batch.
        IndexedFactory batchSource = new IndexedFactory(24);
        vg.b_2 captureBatch = vg.c_2.a(new CaptureBatchFactory(batchSource));
        this.captureBatchProvider = (vg.c_2) captureBatch;
        yg.a_2 executorProvider = appComponent.executorProvider;
        ThreadSwitchProvider threadSwitchProvider = appComponent.threadSwitchProvider;
        CaptureDependencies captureDependencies = new CaptureDependencies(executorProvider, captureBatch, threadSwitchProvider);
        this.captureControllerProvider = (vg.c_2) vg.c_2.a(new CaptureControllerFactory(captureDependencies));

        ThreadSwitchProvider switchingProvider2 = appComponent.threadSwitchProvider;
        this.threadSwitchModuleFactory = new ModuleFactory(switchingProvider2, 9);
        IndexedFactory holderSource = new IndexedFactory(23);
        vg.b_2 executorHolder = vg.c_2.a(new ExecutorHolder(holderSource));
        this.executorHolderProvider = (vg.c_2) executorHolder;

        // This takes the threadSwitchModuleFactory assigned just above, so it must stay after line
        // 68.
        CaptureDependencies captureDependencies3 = new CaptureDependencies(appComponent.threadSwitchProvider, this.threadSwitchModuleFactory, executorHolder);
        vg.b_2 captureHolder = vg.c_2.a(new CaptureHolderFactory(captureDependencies3));
        this.captureHolderProvider = (vg.c_2) captureHolder;

        AppSwitchProvider appSwitchProvider = appComponent.appSwitchProvider;
        ThreadSwitchProvider threadProvider2 = appComponent.threadSwitchProvider;
        yg.a_2 contextProvider = appComponent.contextProvider;
        // The same exposure instance is stored in the field and passed to componentFactory, so
        // both see one object.
        ExposureProvider exposure = this.exposureProvider = new ExposureProvider(appSwitchProvider, threadProvider2, contextProvider, 2);
        yg.a_2 executorProvider2 = appComponent.executorsProvider;
        yg.a_2 scopeProvider = appComponent.scopeProvider;
        vg.c_2 captureControllerSource = this.captureControllerProvider;
        FlashHolderFactory flashHolderProvider = DefaultFactories.flashHolder;

        this.componentFactory = new ComponentFactory(
                executorProvider2,
                appSwitchProvider,
                scopeProvider,
                captureControllerSource,
                captureHolder,
                exposure,
                flashHolderProvider,
                1);

        // One ProviderFactory over the controller and holder is shared by serviceFactory at line
        // 107 and previewServiceFactory at line 129.
        this.captureProviderFactory = new ProviderFactory(captureControllerSource, captureHolder, 5);

        CaptureDependencies captureDependencies6 = new CaptureDependencies(appSwitchProvider, threadProvider2, contextProvider);
        // captureStateProvider feeds serviceFactory, and through cameraStreamProvider it also
        // feeds the preview service. Both therefore share one camera stream source.
        vg.b_2 captureStateProvider = vg.c_2.a(new CameraStreamFactoryProvider(captureDependencies6));
        this.cameraStreamProvider = (vg.c_2) captureStateProvider;

        yg.a_2 executorProvider3 = appComponent.executorsProvider;
        AppSwitchProvider appSwitchProvider2 = appComponent.appSwitchProvider;
        yg.a_2 scopeProvider2 = appComponent.scopeProvider;
        ProviderFactory funFactoryProvider = this.captureProviderFactory;

        this.serviceFactory = new ServiceFactory(executorProvider3, appSwitchProvider2, scopeProvider2, funFactoryProvider, captureStateProvider, 3);

        yg.a_2 analyticsDependencies = appComponent.analyticsProvider;
        yg.a_2 cameraProvider = appComponent.cameraProvider;
        AppSwitchProvider deviceInfoProvider = appComponent.deviceInfoProvider;

        StateFlows onStartProvider = new StateFlows(
                appSwitchProvider2,
                analyticsDependencies,
                cameraProvider,
                deviceInfoProvider
        );

        // The image source holder is passed straight into the preview service. It is also kept in
        // imageSourceProvider.
        vg.b_2 imageSourceHolderProvider = vg.c_2.a(new ImageSourceHolder(onStartProvider));
        this.imageSourceProvider = (vg.c_2) imageSourceHolderProvider;

        yg.a_2 executorProvider4 = appComponent.executorsProvider;
        yg.a_2 scopeProvider3 = appComponent.scopeProvider;
        AppSwitchProvider imageSaverProvider = appComponent.imageSaverProvider;
        ProviderFactory uiBatchProvider = this.captureProviderFactory;
        vg.c_2 captureSettingsProvider = this.cameraStreamProvider;

        // imageSaverProvider is passed here, to imageSaverProviderFactory and to the view model
        // provider, so all three use the same app-level saver provider.
        app.preview.ServiceFactory previewService = this.previewServiceFactory = new app.preview.ServiceFactory(
                executorProvider4,
                scopeProvider3,
                imageSaverProvider,
                uiBatchProvider,
                captureSettingsProvider,
                imageSourceHolderProvider,
                2
        );

        AppSwitchProvider cameraManagerProvider = appComponent.cameraManagerProvider;
        ProviderFactory imageSaverFactory = this.imageSaverProviderFactory = new ProviderFactory(imageSaverProvider, cameraManagerProvider, 6);

        AppSwitchProvider threadProvider = appComponent.threadProvider;
        yg.a_2 lifecycleProvider = appComponent.lifecycleProvider;
        ModuleFactory deviceActionsProvider = this.executorsModuleFactory;
        ComponentFactory showSnackbarProvider = this.componentFactory;
        ServiceFactory dialogProvider = this.serviceFactory;

        // The view model provider takes the already-built preview service and image saver factory
        // instances rather than new ones. It must therefore stay last in the constructor.
        this.calibrationViewModelProvider =
                new CalibrationViewModelProvider(
                        threadProvider,
                        lifecycleProvider,
                        deviceActionsProvider,
                        showSnackbarProvider,
                        dialogProvider,
                        previewService,
                        imageSaverProvider,
                        imageSaverFactory,
                        appComponent.appSwitchProvider,
                        appComponent.analyticsProvider
                );
    }

    @Override
    public final void a(Object arg0) {
        // Injects a CalibrationFragment; any other argument type fails the cast with
        // ClassCastException.
        CalibrationFragment fragment = (CalibrationFragment) arg0;

        // Each call builds a fresh injector map from the activity component, so the fragment sees
        // the activity's fragment bindings.
        fragment.androidInjector = this.captureActivityComponent.buildActivityInjectorMap();
        fragment.viewModelFactory = new ViewModelFactory(this.calibrationViewModelProvider);
        // If appModule is null this throws after androidInjector and viewModelFactory are already
        // set, leaving deviceInfoLogger unassigned.
        Objects.requireNonNull(this.appComponent.appModule);
        fragment.deviceInfoLogger = new DeviceInfoLogger();
    }

}

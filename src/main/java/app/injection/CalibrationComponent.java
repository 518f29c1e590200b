/*
 * Builds, once in its constructor, the providers a calibration screen needs, drawing shared
 * providers from AppComponent and combining them into a single CalibrationViewModelProvider;
 * inject then hands that provider to a CalibrationFragment through a ViewModelFactory. The parent
 * CaptureActivityComponent supplies the fragment's Android injector, so nested fragments resolve
 * through the activity-level map. The constructor's steps must keep their order because later
 * providers read fields and locals set by earlier ones, and inject relies on the finished graph.
 */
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
import app.capture2.FrameDurationSchedulerFactory;
import app.capture2.ExecutorHolder;
import app.common.IndexedFactory;
import app.coroutine.ComponentFactory;
import camera.TtlServiceFactory;
import app.device2.DeviceInfoLogger;
import app.exposure.ExposureProviderFactory;
import app.injection2.AppSwitchProvider;
import app.injection2.ThreadSwitchProvider;

import com.renrirel.capture.calibration.ui.CalibrationFragment;

import java.util.Objects;

import factories.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CalibrationComponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final CaptureActivityComponent captureActivityComponent;
    public ModuleFactory executorsModuleFactory;
    public InstanceFactory captureBatchProvider;
    public InstanceFactory captureControllerProvider;
    public ModuleFactory threadSwitchModuleFactory;
    public InstanceFactory executorHolderProvider;
    public InstanceFactory captureHolderProvider;
    public ExposureProviderFactory exposureProvider;
    public ComponentFactory componentFactory;
    public ProviderFactory captureProviderFactory;
    public InstanceFactory cameraStreamProvider;
    public ServiceFactory serviceFactory;
    public InstanceFactory imageSourceProvider;
    public app.preview.ServiceFactory previewServiceFactory;
    public ProviderFactory imageSaverProviderFactory;
    public CalibrationViewModelProvider calibrationViewModelProvider;

    public CalibrationComponent(AppComponent appComponent, CaptureActivityComponent captureActivityComponent) {

        this.appComponent = appComponent;
        this.captureActivityComponent = captureActivityComponent;

        Provider executorsProvider = appComponent.executorsProvider;
        // Kept in a field because the view model provider receives it at the end as
        // deviceActionsProvider.
        this.executorsModuleFactory = new ModuleFactory(executorsProvider, 10);

        IndexedFactory batchSource = new IndexedFactory(24);
        // InstanceFactory.create wraps the CaptureBatchFactory object itself, so each get()
        // returns that same object rather than something it makes; the raw Factory stays in a
        // local because CaptureDependencies takes it next.
        dagger.internal.Factory captureBatch = InstanceFactory.create(new CaptureBatchFactory(batchSource));
        this.captureBatchProvider = (InstanceFactory) captureBatch;
        Provider executorProvider = appComponent.executorProvider;
        ThreadSwitchProvider threadSwitchProvider = appComponent.threadSwitchProvider;
        CaptureDependencies captureDependencies = new CaptureDependencies(executorProvider, captureBatch, threadSwitchProvider);
        // The controller factory receives captureBatch through captureDependencies, so the batch
        // provider has to be built first.
        this.captureControllerProvider = (InstanceFactory) InstanceFactory.create(new CaptureControllerFactory(captureDependencies));

        ThreadSwitchProvider switchingProvider2 = appComponent.threadSwitchProvider;
        this.threadSwitchModuleFactory = new ModuleFactory(switchingProvider2, 9);
        IndexedFactory holderSource = new IndexedFactory(23);
        dagger.internal.Factory executorHolder = InstanceFactory.create(new ExecutorHolder(holderSource));
        this.executorHolderProvider = (InstanceFactory) executorHolder;

        // Reads this.threadSwitchModuleFactory, so the assignment above must come first, or a null
        // field would be passed in.
        CaptureDependencies captureDependencies3 = new CaptureDependencies(appComponent.threadSwitchProvider, this.threadSwitchModuleFactory, executorHolder);
        dagger.internal.Factory captureHolder = InstanceFactory.create(new FrameDurationSchedulerFactory(captureDependencies3));
        this.captureHolderProvider = (InstanceFactory) captureHolder;

        AppSwitchProvider appSwitchProvider = appComponent.appSwitchProvider;
        ThreadSwitchProvider threadProvider2 = appComponent.threadSwitchProvider;
        Provider contextProvider = appComponent.contextProvider;
        // The chained assignment stores the field and keeps a local copy for componentFactory
        // below.
        ExposureProviderFactory exposure = this.exposureProvider = new ExposureProviderFactory(appSwitchProvider, threadProvider2, contextProvider, 2);
        Provider executorProvider2 = appComponent.executorsProvider;
        Provider scopeProvider = appComponent.scopeProvider;
        InstanceFactory captureControllerSource = this.captureControllerProvider;
        // Created here and kept in no field, so it is reachable only through componentFactory.
        Provider flashHolderProvider = new TtlServiceFactory(20);

        // Takes the capture controller and the frame duration scheduler holder built above, plus
        // the exposure factory; the view model provider later receives it as showSnackbarProvider.
        this.componentFactory = new ComponentFactory(
                executorProvider2,
                appSwitchProvider,
                scopeProvider,
                captureControllerSource,
                captureHolder,
                exposure,
                flashHolderProvider,
                1);

        // This one object is passed twice later, to serviceFactory as funFactoryProvider and to
        // the preview service as uiBatchProvider, so both see the same instance.
        this.captureProviderFactory = new ProviderFactory(captureControllerSource, captureHolder, 5);

        // The three app providers that feed the exposure factory also feed the camera stream
        // factory.
        CaptureDependencies captureDependencies6 = new CaptureDependencies(appSwitchProvider, threadProvider2, contextProvider);
        dagger.internal.Factory captureStateProvider = InstanceFactory.create(new CameraStreamFactoryProvider(captureDependencies6));
        this.cameraStreamProvider = (InstanceFactory) captureStateProvider;

        Provider executorProvider3 = appComponent.executorsProvider;
        AppSwitchProvider appSwitchProvider2 = appComponent.appSwitchProvider;
        Provider scopeProvider2 = appComponent.scopeProvider;
        ProviderFactory funFactoryProvider = this.captureProviderFactory;

        // Ends up in the view model provider as dialogProvider.
        this.serviceFactory = new ServiceFactory(executorProvider3, appSwitchProvider2, scopeProvider2, funFactoryProvider, captureStateProvider, 3);

        Provider analyticsDependencies = appComponent.analyticsProvider;
        Provider cameraProvider = appComponent.cameraProvider;
        AppSwitchProvider deviceInfoProvider = appComponent.deviceInfoProvider;

        // appSwitchProvider2 is read from the same appComponent field as appSwitchProvider, so
        // both locals hold one object.
        StateFlows onStartProvider = new StateFlows(
                appSwitchProvider2,
                analyticsDependencies,
                cameraProvider,
                deviceInfoProvider
        );

        dagger.internal.Factory imageSourceHolderProvider = InstanceFactory.create(new ImageSourceHolder(onStartProvider));
        this.imageSourceProvider = (InstanceFactory) imageSourceHolderProvider;

        Provider executorProvider4 = appComponent.executorsProvider;
        Provider scopeProvider3 = appComponent.scopeProvider;
        AppSwitchProvider imageSaverProvider = appComponent.imageSaverProvider;
        ProviderFactory uiBatchProvider = this.captureProviderFactory;
        InstanceFactory captureSettingsProvider = this.cameraStreamProvider;

        // Depends on captureProviderFactory, cameraStreamProvider and the image source holder, so
        // all three must already exist; the chained assignment keeps a local that the view model
        // provider receives as previewService.
        app.preview.ServiceFactory previewService = this.previewServiceFactory = new app.preview.ServiceFactory(
                executorProvider4,
                scopeProvider3,
                imageSaverProvider,
                uiBatchProvider,
                captureSettingsProvider,
                imageSourceHolderProvider,
                2
        );

        AppSwitchProvider cameraManagerProvider = appComponent.handlerSwitch;
        // imageSaverProvider goes into this factory and also straight into the view model provider
        // below.
        ProviderFactory imageSaverFactory = this.imageSaverProviderFactory = new ProviderFactory(imageSaverProvider, cameraManagerProvider, 6);

        AppSwitchProvider threadProvider = appComponent.threadProvider;
        Provider lifecycleProvider = appComponent.flashProvider;
        ModuleFactory deviceActionsProvider = this.executorsModuleFactory;
        ComponentFactory showSnackbarProvider = this.componentFactory;
        ServiceFactory dialogProvider = this.serviceFactory;

        // Gathers the products of the earlier steps, so it has to stay after every other
        // assignment.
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
    public final void inject(Object arg0) {
        // An argument that is not a CalibrationFragment throws ClassCastException before any field
        // is set.
        CalibrationFragment fragment = (CalibrationFragment) arg0;

        // A fresh dispatcher is built from the parent activity component on each call, so
        // fragments nested in the calibration screen resolve against the fifteen activity-level
        // entries.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, this.captureActivityComponent.buildActivityInjectorMap());
        // Each injected fragment gets its own ViewModelFactory, but all of them share this
        // component's one calibrationViewModelProvider.
        fragment.viewModelFactory = new ViewModelFactory(this.calibrationViewModelProvider);
        // A null appModule throws NullPointerException here, after the injector and view model
        // factory are set but before the logger is.
        Objects.requireNonNull(this.appComponent.appModule);
        // A new logger for each injected fragment.
        fragment.deviceInfoLogger = new DeviceInfoLogger();
    }

}

/*
 * Dagger factory that builds a CaptureOrchestrator. The constructor keeps 21 injected providers
 * and creates two more itself, TtlServiceFactory instances for the focus and intensity slots. Each
 * get() pulls one value from every provider, casts it to the type the orchestrator takes and
 * passes all 23 values to a new orchestrator. The provider field names often differ from what they
 * yield, so check the cast in get() before rewiring a binding.
 */
package app.capture;

import app.camera.metering.FlashConfig;
import app.camera.metering.FlashMeteringSettings;
import app.camera3.PreviewSettingsSource;
import app.capture.camera.LastTtlProviders;
import app.capture2.FrameScheduler;
import app.colorconfig.ColorTempCalculator;
import app.colorconfig.ModeSettingsRepository;
import app.colorconfig.WbDependencies;
import camera.TtlServiceFactory;
import app.control.FocusScroller;
import app.coroutine2.FlashDependencies;
import app.coroutines.SensorConfig;
import app.flash2.FlashStateHolder;
import app.histogram.HistogramExtractor;
import camera.CameraId;
import camera.capture3.CaptureMatcher;
import camera.capture3.DeviceInformation;
import camera.capture3.ImageWriteChannel;
import camera.color2.CameraColorProcessor;
import camera.threading.SensorDispatchers;
import com.renrirel.vulkan.VulkanImageIntensityExtractor;
import flash.ttl.ExposureModel;
import flash.ttl.SearchSession;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

/**
 * Factory creating a CaptureOrchestrator from its providers.
 */
public final class ImageCaptureControllerProvider implements Factory {

    /**
     * Yields the FlashStateHolder, the first orchestrator argument.
     */
    public final Provider flashManagerProvider;

    /**
     * Yields the CameraColorProcessor, despite its name.
     */
    public final Provider settingsProvider;

    /**
     * Yields the CameraId.
     */
    public final Provider cameraConfigProvider;

    /**
     * Yields the SensorConfig.
     */
    public final Provider sensorProvider;

    /**
     * Yields the ImageWriteChannel.
     */
    public final Provider exposureProvider;

    /**
     * Not injected: it holds the TtlServiceFactory built in the constructor, whose value get()
     * casts to SearchSession.
     */
    public final Provider focusProvider;

    /**
     * Yields the ExposureModel; ExposureCalculator is one type that implements it.
     */
    public final Provider exposureCalculatorProvider;

    /**
     * Yields the SensorDispatchers.
     */
    public final Provider parameterProvider;

    /**
     * Yields the DeviceInformation.
     */
    public final Provider timingProvider;

    /**
     * Yields the FocusScroller.
     */
    public final Provider frameProvider;

    /**
     * Yields the FlashConfig.
     */
    public final Provider flashProvider;

    /**
     * Yields the FlashMeteringSettings.
     */
    public final Provider flashTimingProvider;

    /**
     * Not injected: the second TtlServiceFactory, whose value get() casts to CaptureMatcher.
     */
    public final Provider intensityProvider;

    /**
     * Yields the LastTtlProviders.
     */
    public final Provider lightProvider;

    /**
     * Yields the FrameScheduler that is passed as the flash command sender.
     */
    public final Provider formatProvider;

    /**
     * Yields the ModeSettingsRepository.
     */
    public final Provider shutterProvider;

    /**
     * Yields the PreviewSettingsSource that is passed as camera metadata.
     */
    public final Provider sensorInfoProvider;

    /**
     * Yields the FlashDependencies.
     */
    public final Provider stateProvider;

    /**
     * Yields the ColorTempCalculator.
     */
    public final Provider dimensionProvider;

    /**
     * Yields the WbDependencies.
     */
    public final Provider configProvider;

    /**
     * Yields the HistogramExtractor.
     */
    public final Provider histogramProvider;

    /**
     * Yields the VulkanImageIntensityExtractor.
     */
    public final Provider extractorProvider;

    /**
     * Yields the session CoroutineScope, which is passed last.
     */
    public final Provider sessionScopeProvider;

    /**
     * The focus and intensity slots are absent from the parameter list, so any new parameter must
     * keep the remaining order in step with the assignments below.
     */
    public ImageCaptureControllerProvider(final Provider flashManagerProvider, final Provider settingsProvider, final Provider cameraConfigProvider, final Provider sensorProvider, final Provider exposureProvider, final Provider exposureCalculatorProvider, final Provider parameterProvider, final Provider timingProvider, final Provider frameProvider, final Provider flashProvider, final Provider flashTimingProvider, final Provider lightProvider, final Provider formatProvider,
            final Provider shutterProvider, final Provider sensorInfoProvider, final Provider stateProvider, final Provider dimensionProvider, final Provider configProvider, final Provider histogramProvider, final Provider extractorProvider, final Provider sessionScopeProvider)
    {
        // Both factories are created once per provider object and are reused by every get() call.
        final TtlServiceFactory focusProvider = new TtlServiceFactory(27);
        final TtlServiceFactory intensityProvider = new TtlServiceFactory(19);
        this.flashManagerProvider = flashManagerProvider;
        this.settingsProvider = settingsProvider;
        this.cameraConfigProvider = cameraConfigProvider;
        this.sensorProvider = sensorProvider;
        this.exposureProvider = exposureProvider;
        this.focusProvider = focusProvider;
        this.exposureCalculatorProvider = exposureCalculatorProvider;
        this.parameterProvider = parameterProvider;
        this.timingProvider = timingProvider;
        this.frameProvider = frameProvider;
        this.flashProvider = flashProvider;
        this.flashTimingProvider = flashTimingProvider;
        this.intensityProvider = intensityProvider;
        this.lightProvider = lightProvider;
        this.formatProvider = formatProvider;
        this.shutterProvider = shutterProvider;
        this.sensorInfoProvider = sensorInfoProvider;
        this.stateProvider = stateProvider;
        this.dimensionProvider = dimensionProvider;
        this.configProvider = configProvider;
        this.histogramProvider = histogramProvider;
        this.extractorProvider = extractorProvider;
        this.sessionScopeProvider = sessionScopeProvider;
    }

    @Override
    public final Object get()
    {
        // Each cast throws ClassCastException if a binding yields another type. Providers are
        // asked in this order, which matters only if a provider has side effects.
        final FlashStateHolder flashManager = (FlashStateHolder)this.flashManagerProvider.get();
        final CameraColorProcessor colorProvider = (CameraColorProcessor)this.settingsProvider.get();
        final CameraId cameraId = (CameraId)this.cameraConfigProvider.get();
        final SensorConfig sensorConfig = (SensorConfig)this.sensorProvider.get();
        final ImageWriteChannel imageChannel = (ImageWriteChannel)this.exposureProvider.get();
        final SearchSession focusSession = (SearchSession)this.focusProvider.get();
        final ExposureModel exposureTimings = (ExposureModel)this.exposureCalculatorProvider.get();
        final SensorDispatchers sensorDispatchers = (SensorDispatchers)this.parameterProvider.get();
        final DeviceInformation deviceInformation = (DeviceInformation)this.timingProvider.get();
        final FocusScroller focusScroller = (FocusScroller)this.frameProvider.get();
        final FlashConfig flashConfig = (FlashConfig)this.flashProvider.get();
        final FlashMeteringSettings flashMeteringSettings = (FlashMeteringSettings)this.flashTimingProvider.get();
        final CaptureMatcher intensitySettings = (CaptureMatcher)this.intensityProvider.get();
        final LastTtlProviders ttlProviders = (LastTtlProviders)this.lightProvider.get();
        final FrameScheduler flashCommandSender = (FrameScheduler)this.formatProvider.get();
        final ModeSettingsRepository modeSettingsRepository = (ModeSettingsRepository)this.shutterProvider.get();
        final PreviewSettingsSource cameraMetadata = (PreviewSettingsSource)this.sensorInfoProvider.get();
        final FlashDependencies flashDependencies = (FlashDependencies)this.stateProvider.get();
        final ColorTempCalculator colorTemperatureProvider = (ColorTempCalculator)this.dimensionProvider.get();
        final WbDependencies lightStateProvider = (WbDependencies)this.configProvider.get();
        final HistogramExtractor histogramExtractor = (HistogramExtractor)this.histogramProvider.get();
        final VulkanImageIntensityExtractor imageExtractor = (VulkanImageIntensityExtractor)this.extractorProvider.get();
        final CoroutineScope sessionScope = (CoroutineScope)this.sessionScopeProvider.get();
        // Every call builds a new orchestrator, so code that wants one shared instance has to
        // scope or cache it outside this factory.
        return new CaptureOrchestrator(flashManager, colorProvider, cameraId, sensorConfig, imageChannel, focusSession, exposureTimings, sensorDispatchers, deviceInformation, focusScroller, flashConfig, flashMeteringSettings, intensitySettings, ttlProviders, flashCommandSender, modeSettingsRepository, cameraMetadata, flashDependencies, colorTemperatureProvider, lightStateProvider, histogramExtractor, imageExtractor, sessionScope);
    }
}

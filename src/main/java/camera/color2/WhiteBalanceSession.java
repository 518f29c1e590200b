/*
 * Builds the white balance pipeline for one camera session. Capture results are mapped through the
 * white point extractor and shared eagerly in the session scope, then collected through a
 * MappedFlow of kind 0 that uses the converter, the camera operations and this session. The final
 * result is exposed as a StateFlow that holds the rateLimiter value until results arrive. A
 * FlashStateHolder is also set up over the camera's combined calibration state. All of this runs
 * in sessionScope, so cancelling that scope stops the shared flows.
 */
package camera.color2;

import app.calibration.CalibrationRepository;
import app.camera2.CameraOperations;
import app.camera2.CaptureSessionController;
import camera.calibration.CameraSettingsLookup;
import camera.calibration.CaseDispatchSuspend;
import checks.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import flow.FlashStateHolder;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import config.ColorPair;
import flows.FlowUtils;
import temperature.Kelvin;

public final class WhiteBalanceSession {

    public final SharedFlow stateFlow;
    /**
     * Used as the initial value of resultFlow, so collectors see a pair of 4500 K and 0 before the
     * first converted result.
     */
    public final ColorPair rateLimiter = new ColorPair(new Kelvin(4500), 0);
    public final FlashStateHolder whiteBalanceState;
    public final StateFlow resultFlow;


    public WhiteBalanceSession(
            CoroutineScope sessionScope,
            CameraSettingsSource colorConfigurationProvider,
            CameraOperations captureSession,
            WhitePointExtractor metadataParser,
            CameraColorProcessor cameraWbConverter
    ) {
        Preconditions.checkNotNull(sessionScope, "sessionScope");
        Preconditions.checkNotNull(colorConfigurationProvider, "colorConfigurationProvider");
        Preconditions.checkNotNull(captureSession, "captureSession");
        Preconditions.checkNotNull(metadataParser, "metadataParser");
        Preconditions.checkNotNull(cameraWbConverter, "cameraWbConverter");

        Flow captureResultFlow = Preconditions.mapCaptureResults(captureSession, metadataParser);

        // Eager sharing starts collecting capture results at once in the session scope, even with
        // no subscribers, so one upstream collection feeds every consumer.
        SharedFlow shared = FlowUtils.shareIn(
                captureResultFlow,
                sessionScope,
                SharingStarted.Companion.getEagerly()
        );

        this.stateFlow = shared;

        // The cast requires captureSession to be a CaptureSessionController; if it is not,
        // construction throws ClassCastException.
        String cameraId = ((CaptureSessionController) captureSession).getCameraId();
        CameraSettingsLookup camera = (CameraSettingsLookup) colorConfigurationProvider;

        Preconditions.checkNotNull(cameraId, "cameraId");

        StateFlow calibrationState = ((CalibrationRepository) camera.calibrationProvider).combinedState;

        CaseDispatchSuspend mapped = new CaseDispatchSuspend(
                calibrationState,
                cameraId,
                1
        );


        this.whiteBalanceState = new FlashStateHolder(mapped, 5);

        // Kind 0 makes MappedFlow cast these arguments to the converter, the camera operations and
        // this session.
        Flow mappedFlow = new MappedFlow(
                stateFlow,
                cameraWbConverter,
                captureSession,
                this,
                0
        );

        Flow wrappedFlow = FlowUtils.wrapFlow(mappedFlow);

        this.resultFlow = FlowUtils.stateIn(
                wrappedFlow,
                sessionScope,
                SharingStarted.Companion.getEagerly(),
                rateLimiter
        );
    }
}

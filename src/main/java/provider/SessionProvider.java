package provider;

import app.capture.controls2.FocusControls;
import app.capture.controls2.OnboardingStore;

/**
 * The graph of one camera session (DependencyGraph), as the session state flow hands it out; null
 * while no session is active. The accessors are what the capture screen reads from it
 * (app.capture.controls2.FlowTransform).
 */
public interface SessionProvider {

    /** The session's preview renderer; building it starts the preview (FlowTransform 8). */
    Object previewRenderer();

    /** The capture controls of the session (CaptureControlsViewModel2; FlowTransform 9). */
    OnboardingStore captureControls();

    /** Touch focus and exposure compensation of the session (FocusController; FlowTransform 10). */
    FocusControls focusControls();

    /** The view transform of the session's preview, an app.camera3.PreviewStateHolder (FlowTransform 11). */
    Object previewStateHolder();

    /** ISO control of the session, an exposure.IsoControl (CaptureStepContinuation 0). */
    Object isoControl();

    /** Shutter speed control of the session, an exposure.ShutterControl (CaptureStepContinuation 2). */
    Object shutterControl();

    /** White balance control of the session, an exposure.WhiteBalanceControl (CaptureStepContinuation 3). */
    Object whiteBalanceControl();

    /** Exposure and capture mode of the session, an app.mode.CaptureController (CaptureStepContinuation 4). */
    Object captureController();
}

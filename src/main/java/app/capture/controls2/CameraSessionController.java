package app.capture.controls2;

import androidx.fragment.app.y_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import app.camera.device2.CameraDeviceController;
import app.camera.device2.CaptureSessionController;
import app.capture.camera.CameraSessionProvider;
import app.injection.ProviderBundle;

/**
 * Exposes the camera session state, mapped into dependency graphs and shared within the fragment's
 * lifecycle scope.
 */
public final class CameraSessionController {
    public final zh.q1_2 sessionState;
    public final ProviderBundle sessionFactory;

    public CameraSessionController(ProviderBundle factory, CameraDeviceController cameraManager, CameraIdSelector cameraId, CameraSessionProvider sessionConfigurationProvider, y_2 fragment) {
        xf.b_2.z(factory, "factory");
        xf.b_2.z(cameraManager, "cameraManager");
        xf.b_2.z(cameraId, "cameraId");
        xf.b_2.z(sessionConfigurationProvider, "sessionConfigurationProvider");
        xf.b_2.z(fragment, "fragment");
        this.sessionFactory = factory;
        // The flow is tied to the fragment lifecycle, so collection stops when that scope ends.
        LifecycleCoroutineScopeImpl scope = lh.x_2.A(fragment);
        zh.r1_2 selectableCameras = cameraId.selectableCameras;
        CalibrationCoroutine cameraSource = new CalibrationCoroutine(selectableCameras, 14);
        // Each session state is turned into a graph by CameraSessionSetup, which yields null for
        // inactive sessions.
        this.sessionState = (zh.q1_2) pg.e.H0(pg.e.p0(wh.d0.s0(pg.e.H(new CaptureSessionController(cameraManager, fragment, cameraSource, sessionConfigurationProvider).sessionStateView), scope), new CameraSessionSetup(this, null)), scope, g5.f_2.y);
    }
}

package app.capture.controls2;

import app.camera.characteristics.CameraDescriptor;
import app.coroutine2.SuspendBody;
import camera.calibration.CameraEligibilityFilter;
import java.util.Iterator;

/**
 * Keeps a selected camera and combines it with the supported list into the selectable cameras.
 */
public final class CameraIdSelector {
    public final zh.i2_2 selectedCameraFlow;
    public final zh.r1_2 selectableCameras;
    public final zh.r1_2 supportedCameras;

    public CameraIdSelector(CameraEligibilityFilter cameraEligibilityFilter, wh.c0_2 coroutineScope) {
        xf.b_2.z(cameraEligibilityFilter, "supportedCamerasProvider");
        xf.b_2.z(coroutineScope, "scope");
        this.supportedCameras = cameraEligibilityFilter.calibrationFlow;
        // Starts with no selection, so the selectable list first sees null.
        zh.p1_2 selectedId = r8.m0_2.h(null);
        this.selectedCameraFlow = (zh.i2_2) selectedId;
        this.selectableCameras = (zh.r1_2) pg.e.K0(pg.e.H(pg.e.u(this.supportedCameras, selectedId, new SuspendBody(this, null, 11))), coroutineScope, g5.f_2.y, null);
    }

    /**
     * Looks up the first supported camera with this id; an unknown id sets the selection to null
     * rather than keeping the old one.
     */
    public final void selectCamera(String str) {
        xf.b_2.z(str, "id");
        zh.i2_2 selectedFlow = this.selectedCameraFlow;
        Iterator it = ((Iterable) this.supportedCameras.getValue()).iterator();
        Object t = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (xf.b_2.j((Object) ((CameraDescriptor) next).id, (Object) str)) {
                t = next;
                break;
            }
        }
        selectedFlow.k(t);
    }
}

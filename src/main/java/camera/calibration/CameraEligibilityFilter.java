/*
 * Selects, from the cameras the CameraManager lists, those that pass a chain of characteristic
 * checks. The constructor takes one snapshot of the listed cameras and keeps the ones
 * isEligibleCamera accepts. It then turns the repository's combined calibration state into a
 * StateFlow shared in the given scope, starting from an empty list. isEligibleCamera reads the
 * camera characteristics again for each check and stops at the first check that fails.
 */
package camera.calibration;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.calibration.CalibrationDataProvider;
import app.calibration.CalibrationRepository;
import app.camera.characteristics.CameraDescriptor;
import app.camera.characteristics.CameraMetadataKeys;

import flows.FlowUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import app.camera.characteristics.CameraLists;

import app.sharing.SharingDefaults;

import transform.MappedFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraEligibilityFilter {
    public final CameraManager cameraManager;
    public final CalibrationDataProvider calibrationDataProvider;
    /**
     * Every camera listed at construction, eligible or not; it is also used to test a logical
     * camera's physical ids.
     */
    public final ArrayList cameraIds;
    /**
     * The cameras from cameraIds that passed isEligibleCamera, kept in the same order; computed
     * once and never refreshed.
     */
    public final ArrayList filteredCameras;
    /**
     * The calibration state mapped through MappedFlow with this filter and selector 3; its value
     * is an empty list until the first mapped value arrives.
     */
    public final StateFlow calibrationFlow;

    public CameraEligibilityFilter(CameraManager androidCameraManager, CalibrationDataProvider calibrationDataProvider, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Intrinsics.checkNotNullParameter(calibrationDataProvider, "calibrationDataProvider");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.cameraManager = androidCameraManager;
        this.calibrationDataProvider = calibrationDataProvider;
        // Copies the listing into a new list, so cameraIds stays a fixed snapshot.
        this.cameraIds = new ArrayList(CameraLists.listCameras(androidCameraManager));
        ArrayList elements = new ArrayList();
        // isEligibleCamera reads cameraManager, calibrationDataProvider and cameraIds, so all
        // three must be assigned before this loop.
        for (Object element : this.cameraIds) {
            if (isEligibleCamera(((CameraDescriptor) element).id)) {
                elements.add(element);
            }
        }
        this.filteredCameras = elements;
        StateFlow calibrationState = ((CalibrationRepository) this.calibrationDataProvider).combinedState;
        // stateIn keeps collecting within the given scope; SharingDefaults.started decides when
        // the sharing begins.
        this.calibrationFlow = (StateFlow) FlowUtils.stateIn(new MappedFlow(calibrationState, this, 3), scope, SharingDefaults.started, EmptyList.INSTANCE);
    }

    // A camera qualifies when it offers the off modes for AE, AWB and tonemapping, a logical
    // multi-camera shares no id with the listed cameras, the device is supported or the camera
    // has capability 3, and the sensor timestamp source is 1.
    public final boolean isEligibleCamera(String cameraId) {
        try {
            CameraManager aeManager = this.cameraManager;
            Map keyMap = CameraMetadataKeys.formatGroups;
            Intrinsics.checkNotNullParameter(aeManager, "<this>");
            Intrinsics.checkNotNullParameter(cameraId, "cameraId");
            // A missing key yields null, which is treated as an empty list, so the check fails
            // instead of throwing.
            int[] aeModeArray = aeManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            List aeModes = aeModeArray != null ? ArraysKt.toList(aeModeArray) : EmptyList.INSTANCE;
            boolean eligible = false;
            // Mode 0 is CONTROL_AE_MODE_OFF here; the AWB check below tests CONTROL_AWB_MODE_OFF
            // (0), and the tonemap check tests TONEMAP_MODE_CONTRAST_CURVE (0).
            if (aeModes.contains(0)) {
                CameraManager awbManager = this.cameraManager;
                Intrinsics.checkNotNullParameter(awbManager, "<this>");
                int[] awbModes = awbManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
                if ((awbModes != null ? ArraysKt.toList(awbModes) : EmptyList.INSTANCE).contains(0)) {
                    CameraManager tonemapManager = this.cameraManager;
                    Intrinsics.checkNotNullParameter(tonemapManager, "<this>");
                    int[] tonemapModes = tonemapManager.getCameraCharacteristics(cameraId)
                            .get(CameraCharacteristics.TONEMAP_AVAILABLE_TONE_MAP_MODES);
                    if ((tonemapModes != null ? ArraysKt.toList(tonemapModes) : EmptyList.INSTANCE).contains(0)) {
                        boolean excludeConcurrent;
                        // When the set from CameraMetadataKeys.a does not contain 11, this stage
                        // passes; otherwise the camera passes only if none of its physical ids
                        // appears among cameraIds.
                        if (!CameraMetadataKeys.a(this.cameraManager, cameraId).contains(11)) {
                            excludeConcurrent = true;
                        } else {
                            CameraManager physicalManager = this.cameraManager;
                            Intrinsics.checkNotNullParameter(physicalManager, "<this>");
                            Set<String> physicalCameraIds = physicalManager.getCameraCharacteristics(cameraId).getPhysicalCameraIds();
                            Intrinsics.checkNotNullExpressionValue(physicalCameraIds, "{\n    getCameraCharacter\u2026raId).physicalCameraIds\n}");
                            ArrayList cameras = this.cameraIds;
                            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cameras, 10));
                            for (CameraDescriptor descriptor : (ArrayList<CameraDescriptor>) cameras) {
                                ids.add(descriptor.id);
                            }
                            // Example: physical ids {2, 3} and listed ids {0, 1, 2} intersect on
                            // 2, so excludeConcurrent becomes false and the camera is rejected.
                            excludeConcurrent = CollectionsKt.intersect(ids, physicalCameraIds).isEmpty();
                        }
                        // Device support is checked first; the set from a is looked up again for 3
                        // only when the repository says the device is not supported.
                        if (excludeConcurrent && (((CalibrationRepository) this.calibrationDataProvider).isDeviceSupported() || CameraMetadataKeys.a(this.cameraManager, cameraId).contains(3))) {
                            CameraManager timestampManager = this.cameraManager;
                            Map timestampKeyMap = CameraMetadataKeys.formatGroups;
                            Intrinsics.checkNotNullParameter(timestampManager, "<this>");
                            Integer timestampSource = timestampManager.getCameraCharacteristics(cameraId)
                                    .get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE);
                            // A missing timestamp source counts as ineligible; 1 is
                            // SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME.
                            if (timestampSource != null && 1 == timestampSource.intValue()) {
                                eligible = true;
                            }
                        }
                    }
                }
            }
            return eligible;
        } catch (Throwable thrown) {
            // Failures from getCameraCharacteristics, such as CameraAccessException, pass through
            // undeclared; if this happens during construction, the constructor fails.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

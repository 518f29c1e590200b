package app.camera

import app.camera.characteristics.CameraDescriptor
import camera.calibration.CameraEligibilityFilter

/**
 * The getter name MultiCameraCalibrator.calibrateAll calls for
 * [CameraEligibilityFilter.filteredCameras], the eligible cameras. The Java field is a raw list;
 * its constructor fills it only with [CameraDescriptor]s taken from CameraLists.listCameras.
 */
@Suppress("UNCHECKED_CAST")
fun CameraEligibilityFilter.getFilteredCameras(): List<CameraDescriptor> =
    filteredCameras as List<CameraDescriptor>

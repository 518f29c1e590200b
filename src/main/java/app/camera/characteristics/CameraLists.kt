/*
 * The JvmName annotation makes Java see listCameras as a static method of CameraLists. The
 * characteristics are read once per id, so an id whose characteristics cannot be read throws out
 * of the whole list.
 */
@file:JvmName("CameraLists")

package app.camera.characteristics

import android.hardware.camera2.CameraManager

/**
 * The cameras the camera service lists, in its order: each with its id, the way it faces and its
 * 35 mm equivalent focal length (0 when the camera reports no focal length or sensor size).
 */
fun listCameras(cameraManager: CameraManager): List<CameraDescriptor> =
    cameraManager.cameraIdList.map { id ->
        val characteristics = cameraManager.getCameraCharacteristics(id)
        CameraDescriptor(id, CameraMetadataKeys.e(characteristics), CameraMetadataKeys.d(characteristics) ?: 0)
    }

/*
 * Builds default calibration data for every camera the CameraManager lists and publishes it as a
 * StateFlow tied to the camera permission. Each camera id gets two default ReadoutTime entries and
 * one default DeviceCharacteristics. The data set also holds an empty map and a zero duration.
 * calibrationState starts with these defaults and is shared eagerly in appScope, so collection
 * begins during construction. Its later values come from PermissionGatedFlow, which is fed by the
 * CAMERA permission state through SwitchingFlow.
 */
package com.renrirel.capture.calibration.repository.source;

import kotlin.collections.CollectionsKt;

import android.hardware.camera2.CameraManager;

import app.calibration.CalibrationData;
import app.calibration.ReadoutTime;

import cameraflow.PermissionGatedFlow;

import app.camera2.DeviceCharacteristics;
import app.camera2.NoDurationSupported;

import app.camera.characteristics.CameraDescriptor;

import app.exposure.ShutterSpeeds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import permission.PermissionCache;

import config.ConfigSelector;

import kotlin.collections.MapsKt;
import app.camera.characteristics.CameraLists;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class CalibrationRepository {
    public final CalibrationData calibrationsByCamera;
    public final StateFlow calibrationState;
    public final CoroutineScope appScope;

    public CalibrationRepository(PermissionCache permissionManager, CameraManager androidCameraManager, CoroutineScope appScope) {
        Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
        Intrinsics.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.appScope = appScope;
        Map emptyMap = MapsKt.emptyMap();
        List cameras = CameraLists.listCameras(androidCameraManager);
        // Sizes the map from the camera count, using 10 when the list size is unknown; mapCapacity
        // enlarges the count so the entries fit without a resize.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cameras, 10));
        int minCapacity = 16;
        // Keeps a floor of 16; for example, two cameras give a capacity far below 16, so 16 is
        // used.
        int readoutCapacity = capacity < 16 ? 16 : capacity;
        Map readoutTimesByCamera = new LinkedHashMap<>(readoutCapacity);
        for (CameraDescriptor camera : (List<CameraDescriptor>) cameras) {
            // Every camera id gets the same two entries: a shutter speed from durationOf(0, 3) or
            // durationOf(1, 4), each paired with durationOf(16, 3). A repeated id overwrites the
            // earlier value but keeps its first position.
            readoutTimesByCamera.put(camera.id,
                    CollectionsKt.listOf(new ReadoutTime[]{new ReadoutTime(ShutterSpeeds.toShutterSpeed(ConfigSelector.durationOf(0, 3)), ConfigSelector.durationOf(16, 3)),
                    new ReadoutTime(ShutterSpeeds.toShutterSpeed(ConfigSelector.durationOf(1, 4)), ConfigSelector.durationOf(16, 3))}));
        }
        List settingsCameras = CameraLists.listCameras(androidCameraManager);
        int settingsCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(settingsCameras, 10));
        // The same floor of 16 as above, with the comparison written the other way round.
        int captureSettingsCapacity = settingsCapacity >= 16 ? settingsCapacity : minCapacity;
        Map captureSettingsByCamera = new LinkedHashMap<>(captureSettingsCapacity);
        for (CameraDescriptor camera : (List<CameraDescriptor>) settingsCameras) {
            // Every camera gets an identical DeviceCharacteristics built from 30, true and
            // NoDurationSupported.instance; nothing specific to a camera is read.
            captureSettingsByCamera.put(camera.id, new DeviceCharacteristics(30, true, NoDurationSupported.instance));
        }
        timing.Duration zeroDuration = ConfigSelector.durationOf(0, 3);
        // Assigned before stateIn because this same object is the initial value of
        // calibrationState.
        this.calibrationsByCamera = new CalibrationData(emptyMap, readoutTimesByCamera, captureSettingsByCamera, zeroDuration);
        // SwitchingFlow in mode 0 passes this CAMERA permission state through a
        // CalibrationFlowMapper of mode 1.
        MutableStateFlow cameraPermission = permissionManager.getState("android.permission.CAMERA");
        SwitchingFlow permissionFlow = new SwitchingFlow(cameraPermission, 0);
        // With Eagerly, stateIn starts collecting in appScope at once and holds
        // calibrationsByCamera until the upstream emits; stateIn already returns a StateFlow, so
        // the cast cannot fail.
        this.calibrationState = (StateFlow) FlowKt.stateIn(new PermissionGatedFlow(permissionFlow, this, androidCameraManager, 2), appScope, SharingStarted.Companion.getEagerly(), this.calibrationsByCamera);
    }
}

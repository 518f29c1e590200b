/*
 * Holds the camera-side collaborators, including the Android CameraManager and context, and starts
 * background work as soon as it is created. The constructor rejects null arguments, stores them in
 * final fields, then launches ScheduleStarter in the app scope. The scope itself is not kept, so
 * the launched coroutine's lifetime follows that scope rather than this object.
 */
package app.coroutine;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import camera.capture2.DeviceEventListener;
import camera.capture3.DeviceInformation;
import camera.capture3.ImageWriteChannel;
import camera.color2.CameraColorProcessor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import scopes.CoroutineScopes;

public final class CameraController {
    public final DeviceEventListener analytics;
    public final ImageWriteChannel imageSaver;
    public final Context context;
    public final CameraManager cameraManager;
    public final DeviceInformation deviceInformation;
    public final CameraColorProcessor wbConverter;

    public CameraController(CoroutineScope appScope, DeviceEventListener analytics, ImageWriteChannel imageSaver, Context context, CameraManager androidCameraManager, DeviceInformation deviceInformation, CameraColorProcessor wbConverter) {
        Intrinsics.checkNotNullParameter(appScope, "appScope");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(imageSaver, "imageSaver");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Intrinsics.checkNotNullParameter(deviceInformation, "deviceInformation");
        Intrinsics.checkNotNullParameter(wbConverter, "wbConverter");
        this.analytics = analytics;
        this.imageSaver = imageSaver;
        this.context = context;
        this.cameraManager = androidCameraManager;
        this.deviceInformation = deviceInformation;
        this.wbConverter = wbConverter;
        // The launch runs last, after every field is assigned, because ScheduleStarter receives
        // this instance. Moving it above the assignments could let that coroutine see fields that
        // are still unset.
        CoroutineScopes.launch(appScope, null, 0, new ScheduleStarter(this, null), 3);
    }
}

/*
 * Exposes the raw-capture preference as a flow. The constructor builds a callbackFlow from
 * PreferenceFlow, which reads key raw_capture_state through BooleanOrFalseReader, so a missing key
 * reads as false.
 */
package app.capture.camera;

import android.content.SharedPreferences;

import app.flow.PreferenceFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RawCaptureStateStore {
    public final android.hardware.camera2.CameraManager cameraManager;

    public final Flow rawCaptureState;
    public final SharedPreferences sharedPreferences;
    public final String preferenceKey;

    public RawCaptureStateStore(SharedPreferences sharedPreferences, android.hardware.camera2.CameraManager androidCameraManager) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        this.sharedPreferences = sharedPreferences;
        this.cameraManager = androidCameraManager;
        this.preferenceKey = "raw_capture_state";
        // callbackFlow is cold: the preference is read only when a collector subscribes, and each
        // collector gets its own run of the PreferenceFlow block. The key is written here as a
        // literal rather than taken from preferenceKey, so changing the key means changing both.
        this.rawCaptureState = FlowKt.callbackFlow(new PreferenceFlow(BooleanOrFalseReader.INSTANCE, sharedPreferences, "raw_capture_state", null));

    }


}

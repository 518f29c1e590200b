/*
 * Exposes capture controls to the UI as LiveData. Its sources are the capture mode from
 * captureModeSetting, the capture trigger and a value derived from the image capture state, plus
 * two states computed from the camera selector's supported and selectable cameras. Both camera
 * states come from ZoomLevelsSuspendFunction: kind 1 gives the zoom-step label and kind 0 the
 * opposite-facing camera offer. setMode writes the next flash mode into captureModeSetting.state.
 */
package app.capture.controls2;

import android.content.Context;
import app.capture.CaptureOrchestrator;
import app.collect.DelayedCollector;
import kotlinx.coroutines.flow.Flow;
import app.coroutine2.CaptureModeSetting;
import app.coroutine2.FlashMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.FlowKt;

public final class CaptureControlsViewModel2 implements OnboardingStore {
    public final androidx.lifecycle.CoroutineLiveData captureModeLive;
    public final CaptureModeSetting captureModeSetting;
    public final CameraIdSelector currentCameraId;
    public final Context context;
    public final androidx.lifecycle.CoroutineLiveData modeLabelState;
    public final Flow imageCaptureState;
    public final androidx.lifecycle.CoroutineLiveData flashState;
    public final androidx.lifecycle.CoroutineLiveData zoomLabelState;
    public final androidx.lifecycle.CoroutineLiveData zoomState;
    public final DecimalFormat zoomFormat;

    public CaptureControlsViewModel2(Context context, CameraIdSelector currentCameraId, CaptureModeSetting captureModeSetting, CaptureOrchestrator imageCaptureController, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(currentCameraId, "currentCameraId");
        Intrinsics.checkNotNullParameter(captureModeSetting, "captureModeSetting");
        Intrinsics.checkNotNullParameter(imageCaptureController, "imageCaptureController");
        this.context = context;
        this.currentCameraId = currentCameraId;
        this.captureModeSetting = captureModeSetting;
        this.captureModeLive = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(captureModeSetting.stateFlow);
        this.flashState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(imageCaptureController.captureTrigger);
        this.imageCaptureState = imageCaptureController.imageCaptureState;
        this.zoomState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(new DelayedCollector(this.imageCaptureState, 27));
        // Locale.US symbols keep a dot as the decimal separator on every device, and "#.##" prints
        // at most two decimals with no trailing zeros: 2.0 gives "2", 1.5 gives "1.5", 0.75 gives
        // "0.75".
        this.zoomFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // combine emits only after both camera flows have emitted at least once, then recomputes
        // on every change of either; kind 1 builds the zoom-step label.
        this.zoomLabelState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(FlowKt.combine(this.currentCameraId.supportedCameras, this.currentCameraId.selectableCameras, new ZoomLevelsSuspendFunction(this, null, 1)));
        // Kind 0 builds the state that offers a camera facing a different direction.
        this.modeLabelState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(FlowKt.combine(this.currentCameraId.supportedCameras, this.currentCameraId.selectableCameras, new ZoomLevelsSuspendFunction(this, null, 0)));
    }

    @Override
    public final void setMode(FlashMode flashMode) {
        final CaptureModeSetting nextMode = captureModeSetting;
        // Steps to the next constant in declaration order and wraps at the end: with three modes,
        // ordinal 2 gives (2 + 1) % 3 = 0. A null flashMode throws on ordinal().
        int flashMode2 = (flashMode.ordinal() + 1) % FlashMode.values().length;
        final FlashMode nextFlashMode = FlashMode.values()[flashMode2];
        Intrinsics.checkNotNullParameter(nextFlashMode, "mode");
        // Only captureModeSetting.state is written here; none of the LiveData fields is set
        // directly.
        nextMode.state.setValue(nextFlashMode);
    }

    @Override
    public final androidx.lifecycle.LiveData getMode() {
        return captureModeLive;
    }

    /**
     * getFlag returns the DelayedCollector-derived value of imageCaptureState.
     */
    @Override
    public final androidx.lifecycle.LiveData getFlag() {
        return zoomState;
    }

    /**
     * getHub returns the kind 0 state offering the other-facing camera.
     */
    @Override
    public final androidx.lifecycle.LiveData getHub() {
        return modeLabelState;
    }

    /**
     * getSelected returns the kind 1 zoom-step label state.
     */
    @Override
    public final androidx.lifecycle.LiveData getSelected() {
        return zoomLabelState;
    }

    @Override
    public final androidx.lifecycle.LiveData getGroup() {
        return flashState;
    }
}

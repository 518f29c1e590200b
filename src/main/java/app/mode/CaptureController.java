/*
 * Builds the capture screen's two state streams from the settings. The capture mode stream comes
 * from the capture-mode setting's state flow, run through a collector that is given the exposure
 * setting. The exposure stream is then derived from that capture mode stream, using a suspend body
 * that receives this controller.
 */
package app.mode;

import app.coroutine2.CaptureModeSetting;
import app.coroutine2.SuspendBody;

import exposure.ExposureSetting;

import checks.Preconditions;

import flows.FlowUtils;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.Flow;

public final class CaptureController {
    public final CaptureStorage storage;
    public final StateFlow captureMode;
    public final StateFlow exposure;

    public CaptureController(CaptureStorage storage, CaptureModeSetting captureModeSetting, ExposureSetting exposureSetting) {
        Preconditions.checkNotNullParameter(storage, "storage");
        Preconditions.checkNotNullParameter(captureModeSetting, "captureModeSetting");
        Preconditions.checkNotNullParameter(exposureSetting, "exposureSetting");
        this.storage = storage;
        // Kept as a local so the same stream can also serve as the source of the exposure flow
        // below.
        Flow stateFlow = FlowUtils.toStateFlow(captureModeSetting.stateFlow, new ModeStateCollector(null, exposureSetting));
        this.captureMode = (StateFlow) stateFlow;
        // storage is assigned above, so the controller handed to the body already has it set.
        this.exposure = (StateFlow) FlowUtils.toStateFlow(stateFlow, new SuspendBody(null, this, 1));
    }
}

/*
 * Holds the shared default colour space as a fixed CaptureStepFunction constant.
 */
package app.capture.camera;

import app.preview.CaptureStepFunction;

public abstract class CaptureDefaults {

    public static final CaptureStepFunction defaultColorSpace = CaptureStepFunction.kind18;
}

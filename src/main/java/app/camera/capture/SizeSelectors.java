/*
 * Holds the two size-picking functions, preferred and fallback, used with findOutputSize.
 */
package app.camera.capture;

import app.preview.CaptureStepFunction;

public abstract class SizeSelectors {
    public static final CaptureStepFunction preferredSelector = CaptureStepFunction.kind2;
    public static final CaptureStepFunction fallbackSelector = CaptureStepFunction.kind3;
}

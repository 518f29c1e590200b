/*
 * Aliases two CaptureStepFunction selectors. CameraStreamFactory picks the Private-format size
 * with the first and the Yuv size with the second.
 */
package app.camera;

import app.preview.CaptureStepFunction;

public abstract class ImageSizeDefaults {
    public static final CaptureStepFunction PREVIEW_SIZE_SELECTOR = CaptureStepFunction.PRIVATE_SIZE_SELECTOR;
    public static final CaptureStepFunction YUV_SIZE_SELECTOR = CaptureStepFunction.YUV_SIZE_SELECTOR;
}

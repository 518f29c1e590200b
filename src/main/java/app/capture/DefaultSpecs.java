/*
 * Shared stream specifications: a default mode that produces only Private images, and a raw mode
 * that produces both Private and Raw images.
 */
package app.capture;

import app.capture2.DefaultCaptureMode;
import app.capture2.RawCaptureMode;
import app.capture2.StreamSpec;
import camera.ImageFormatType;

public abstract class DefaultSpecs {

    public static final StreamSpec defaultSpec = new StreamSpec(DefaultCaptureMode.INSTANCE, ImageFormatType.Private);

    public static final StreamSpec rawSpec = new StreamSpec(RawCaptureMode.INSTANCE, ImageFormatType.Private, ImageFormatType.Raw);

}

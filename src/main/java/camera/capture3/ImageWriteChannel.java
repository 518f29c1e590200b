/*
 * Pairs a capture backend with an image saver and creates one MutableSharedFlow at construction,
 * exposed through both imageChannel and imageOutput.
 */
package camera.capture3;

import app.prefs.MathUtils;
import checks.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ImageWriteChannel {
    public final MutableSharedFlow imageChannel;
    public final MutableSharedFlow imageOutput;
    public final CaptureBackend backend;
    public final ImageSaver imageWriter;

    public ImageWriteChannel(CaptureBackend backend, ImageSaver imageWriter) {
        Preconditions.checkNotNull(backend, "impl");
        Preconditions.checkNotNull(imageWriter, "imageWriter");

        this.backend = backend;
        this.imageWriter = imageWriter;

        this.imageChannel = (MutableSharedFlow) MathUtils.createChannel(0, Integer.MAX_VALUE, null, 5);

        // imageOutput is the same object as imageChannel, so both fields refer to one flow.
        this.imageOutput = this.imageChannel;
    }
}

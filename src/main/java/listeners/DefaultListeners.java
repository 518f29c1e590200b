/*
 * Holds fallback callbacks; the image one releases each image it receives at once and returns
 * Unit, so it fits wherever a Kotlin (Object) -> Unit listener is expected.
 */
package listeners;

import android.media.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listener actions that stand in until a real listener is set.
 */
public final class DefaultListeners {
    /**
     * Closes each image it is given, so a reader without a consumer does not run out of buffers.
     */
    public static final Function1<Object, Unit> ON_IMAGE = image -> {
        ((Image) image).close();
        return Unit.INSTANCE;
    };

    private DefaultListeners() {
    }
}

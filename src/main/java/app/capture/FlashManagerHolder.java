/*
 * Adapts a FlashStateHolder to the FlashSource type by keeping it in a public final field; a null
 * flash manager throws in the constructor.
 */
package app.capture;

import app.exposure.FlashSource;
import app.flash2.FlashStateHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the flash manager.
 */
public final class FlashManagerHolder implements FlashSource {

    public final FlashStateHolder flashManager;

    public FlashManagerHolder(final FlashStateHolder flashManager) {
        Intrinsics.checkNotNullParameter(flashManager, "flashManager");
        this.flashManager = flashManager;
    }
}

package app.textinput;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text input service built on a platform text input service.
 */
public final class PlatformTextInputHolder {

    public PlatformTextInputHolder(androidx.compose.ui.text.input.PlatformTextInputService platformTextInputService) {
        Intrinsics.checkNotNullParameter(platformTextInputService, "platformTextInputService");

        new AtomicReference<>(null);
    }
}

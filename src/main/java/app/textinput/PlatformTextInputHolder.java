package app.textinput;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Text input service built on a platform text input service.
 */
public final class PlatformTextInputHolder {

    public PlatformTextInputHolder(AppComponent platformTextInputService) {
        xf.b_2.z(platformTextInputService, "platformTextInputService");

        new AtomicReference<>(null);
    }
}

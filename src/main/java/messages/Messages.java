/*
 * Holds error-text suppliers as Function0 constants; the string is returned only when invoke is
 * called.
 */
package messages;

import kotlin.jvm.functions.Function0;

/**
 * Error texts for failed GATT calls, built only when the call fails.
 */
public final class Messages {

    /**
     * The text for a discoverServices call that did not start.
     */
    public static final Function0 DISCOVER_SERVICES = () -> "Failed to discover services";

    private Messages() {
    }
}

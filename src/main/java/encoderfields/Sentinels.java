/*
 * FALLBACK_SENTINEL is the same object as MultiEncoder.FALLBACK_ENCODER under a second name, not a
 * copy.
 */
package encoderfields;

import app.json.MultiEncoder;

/**
 * The shared fallback encoder, used for a type that has no registered encoder; it always fails.
 */
public final class Sentinels {
    public static final MultiEncoder FALLBACK_SENTINEL = MultiEncoder.FALLBACK_ENCODER;

    private Sentinels() {
    }
}

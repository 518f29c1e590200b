package app.capture;

import app.device.ModelProviderSource;
import kh.Function2;
import lh.a_2;

/**
 * Maps a device state to its flow; used by IsPro11Reference.
 */
public final class FlashStateFunction extends a_2 implements Function2 {
    public static final FlashStateFunction INSTANCE = new FlashStateFunction();

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Fails with ClassCastException when the value is not a ModelProviderSource.
        ModelProviderSource source = (ModelProviderSource) value;
        return source.flow();
    }
}

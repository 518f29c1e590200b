package camera.capture3;

import devices.ModelProviderSource;

/**
 * Singleton function that returns whatever its ModelProviderSource provides; the second argument
 * is ignored.
 */
public final class FlashEnergyExtractor extends lh.a_2 implements kh.e {
    public static final FlashEnergyExtractor INSTANCE = new FlashEnergyExtractor();

    @Override
    public final Object z(Object obj, Object obj2) {
        ModelProviderSource modelProviderSource = (ModelProviderSource) obj;
        return modelProviderSource.provide();
    }
}

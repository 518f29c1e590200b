package camera.capture3;

import devices.ModelProviderSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * Singleton function that returns whatever its ModelProviderSource provides; the second argument
 * is ignored.
 */
public final class FlashEnergyExtractor extends AdaptedFunctionReference implements Function2 {
    public static final FlashEnergyExtractor INSTANCE = new FlashEnergyExtractor();

    // A reference to ModelProviderSource.getModel, adapted to a suspend function of arity 2
    // (the source and the continuation).
    private FlashEnergyExtractor() {
        super(2, ModelProviderSource.class, "getModel", "getModel()Ldevices/DeviceModel;", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ModelProviderSource modelProviderSource = (ModelProviderSource) obj;
        return modelProviderSource.getModel();
    }
}

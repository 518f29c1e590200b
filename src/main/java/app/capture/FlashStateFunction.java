/*
 * Singleton function object that maps a ModelProviderSource to the flow returned by its flow().
 * IsPro11Reference hands it to ChainedFlow as the mapping applied to each value.
 */
package app.capture;

import app.device.ModelProviderSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class FlashStateFunction extends AdaptedFunctionReference implements Function2 {
    public static final FlashStateFunction INSTANCE = new FlashStateFunction();

    /** A reference to ModelProviderSource.flow adapted to a suspend call (flag 4). */
    private FlashStateFunction() {
        super(2, ModelProviderSource.class, "flow", "flow()Lkotlinx/coroutines/flow/Flow;", 4);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ModelProviderSource source = (ModelProviderSource) value;
        // The continuation argument is unused, so the flow is returned directly without
        // suspending.
        return source.flow();
    }
}

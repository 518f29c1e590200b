/*
 * Singleton zero-argument function that builds a new empty FlashHeadAggregatedInfo on every
 * invoke; MessageHandler passes it when handling HSS capability messages.
 */
package app.flash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class FlashHeadInfoFallbackFactory extends FunctionReference implements Function0 {
    public static final FlashHeadInfoFallbackFactory INSTANCE = new FlashHeadInfoFallbackFactory();

    public FlashHeadInfoFallbackFactory() {
        super(0, NO_RECEIVER, FlashHeadAggregatedInfo.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new FlashHeadAggregatedInfo();
    }
}

/*
 * Singleton zero-argument function that returns a new empty FlashHeadAggregatedInfo on each call;
 * MessageHandler passes it when handling normal energy range messages.
 */
package app.flash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class FlashHeadInfoDefaultFactory extends FunctionReference implements Function0 {
    public static final FlashHeadInfoDefaultFactory INSTANCE = new FlashHeadInfoDefaultFactory();

    public FlashHeadInfoDefaultFactory() {
        super(0, NO_RECEIVER, FlashHeadAggregatedInfo.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new FlashHeadAggregatedInfo();
    }
}

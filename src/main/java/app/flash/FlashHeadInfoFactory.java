/*
 * Singleton zero-argument function that returns a fresh empty FlashHeadAggregatedInfo on each
 * call; MessageHandler passes it for flash type messages.
 */
package app.flash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class FlashHeadInfoFactory extends FunctionReference implements Function0 {
    public static final FlashHeadInfoFactory INSTANCE = new FlashHeadInfoFactory();

    public FlashHeadInfoFactory() {
        super(0, NO_RECEIVER, FlashHeadAggregatedInfo.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new FlashHeadAggregatedInfo();
    }
}

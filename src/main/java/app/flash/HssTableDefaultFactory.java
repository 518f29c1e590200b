/*
 * Singleton zero-argument function that returns a new empty HssTable on each call; MessageHandler
 * passes it when handling HSS limits table rows.
 */
package app.flash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class HssTableDefaultFactory extends FunctionReference implements Function0 {
    public static final HssTableDefaultFactory INSTANCE = new HssTableDefaultFactory();

    public HssTableDefaultFactory() {
        super(0, NO_RECEIVER, HssTable.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new HssTable();
    }
}

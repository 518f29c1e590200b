/*
 * Singleton zero-argument function that gives a fresh empty HssTable per call; MessageHandler
 * passes it when handling HSS table info messages.
 */
package app.flash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class HssTableFactory extends FunctionReference implements Function0 {
    public static final HssTableFactory INSTANCE = new HssTableFactory();

    public HssTableFactory() {
        super(0, NO_RECEIVER, HssTable.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new HssTable();
    }
}

package concurrency;

import kotlin.ResultKt;

/**
 * Coroutine result helper of the Kotlin standard library, handed on to ResultKt.
 */
public final class PacketFactory {
    private PacketFactory() {
    }

    /**
     * Rethrows the exception when result is a failed kotlin.Result, as a resumed coroutine does.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Pairs the two values, as Kotlin's {@code a to b} does.
     */
    public static kotlin.Pair build(Object first, Object second) {
        return kotlin.TuplesKt.to(first, second);
    }
}

/*
 * A static wrapper around kotlin.Result's throwOnFailure that has no instances.
 */
package app.scope;

import kotlin.ResultKt;

/**
 * The coroutine helper FlashModeMapper and FlashValueMapper call under this name, handed on to the
 * Kotlin library.
 */
public final class PacketFactory {
    /**
     * Private, so only the static method can be used.
     */
    private PacketFactory() {
    }

    /**
     * Rethrows the exception when result is a failed kotlin.Result, as a resumed coroutine does.
     */
    public static void throwOnFailure(Object result) {
        // Returns normally for a successful result, so the caller can go on to read the value.
        ResultKt.throwOnFailure(result);
    }
}

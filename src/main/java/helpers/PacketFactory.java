/*
 * Two static adapters: one checks a resumed coroutine's result, the other creates LiveData with a
 * starting value.
 */
package helpers;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

/**
 * Coroutine and LiveData helpers that the app.devices2 files call under this name, handed on to the
 * Kotlin and AndroidX libraries.
 */
public final class PacketFactory {
    private PacketFactory() {
    }

    /**
     * Rethrows the exception when result is a failed kotlin.Result, as a resumed coroutine does.
     */
    public static void throwOnFailure(Object result) {
        // Any object that is not a Result failure, a plain value included, returns without effect.
        ResultKt.throwOnFailure(result);
    }

    /**
     * A LiveData that holds value from the start.
     */
    public static MutableLiveData liveDataOf(Object value) {
        return new MutableLiveData(value);
    }
}

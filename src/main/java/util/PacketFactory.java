package util;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

/**
 * Helpers of the control models: a LiveData holding a first value, and the coroutine result check
 * that suspend lambdas run on resumption.
 */
public final class PacketFactory {
    private PacketFactory() {
    }

    /**
     * A MutableLiveData that already holds value (null included).
     */
    public static MutableLiveData createLiveData(Object value) {
        return new MutableLiveData(value);
    }

    /**
     * Rethrows the exception when result is a failed kotlin.Result, else does nothing.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

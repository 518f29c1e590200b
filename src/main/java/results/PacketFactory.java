package results;

import kotlin.ResultKt;

/**
 * The result check that suspend-lambda bodies run first when they resume.
 */
public final class PacketFactory {

    private PacketFactory() {
    }

    /**
     * Rethrows the failure when the value a body resumes with is a failed Result.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

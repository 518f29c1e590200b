/*
 * Holds one coroutine dispatcher and rejects null at construction with a Kotlin null-parameter
 * exception.
 */
package exposure2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CpuDispatcherHolder {
    public final CoroutineDispatcher cpuDispatcher;

    public CpuDispatcherHolder(final CoroutineDispatcher cpuDispatcher) {
        Intrinsics.checkNotNullParameter(cpuDispatcher, "cpuDispatcher");
        this.cpuDispatcher = cpuDispatcher;
    }
}

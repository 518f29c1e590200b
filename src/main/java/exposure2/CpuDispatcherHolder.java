package exposure2;

import eventloop.z_2;

/**
 * Holds one dispatcher, passed in at construction and never replaced.
 */
public final class CpuDispatcherHolder {
    public final z_2 cpuDispatcher;

    public CpuDispatcherHolder(final z_2 cpuDispatcher) {
        xf.b_2.z(cpuDispatcher, "cpuDispatcher");
        this.cpuDispatcher = cpuDispatcher;
    }
}

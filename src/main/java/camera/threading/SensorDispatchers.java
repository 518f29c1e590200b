package camera.threading;

import handlers.DispatcherBase;

import loaders.IoDispatchers;

import runtime.StandardDispatchers;

import scheduling.DispatcherGroup;
import scheduling.DispatcherSlot;

/**
 * Groups the IO, main and default coroutine dispatchers so callers can swap them in one place.
 */
public final class SensorDispatchers {
    public final DispatcherBase ioDispatcher;
    public final DispatcherSlot mainDispatcher;
    public final DispatcherGroup defaultDispatcher;

    public SensorDispatchers() {
        // Unused local.
        DispatcherSlot dispatcher = StandardDispatchers.main;
        this.ioDispatcher = IoDispatchers.io;
        this.mainDispatcher = StandardDispatchers.main;
        this.defaultDispatcher = StandardDispatchers.defaults;
    }
}

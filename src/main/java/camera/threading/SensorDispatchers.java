/*
 * Captures the kotlinx.coroutines IO, Main and Default dispatchers once, at construction. Code
 * holding this object can then choose a dispatcher through its fields.
 */
package camera.threading;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;


public final class SensorDispatchers {
    public final CoroutineDispatcher ioDispatcher;
    public final MainCoroutineDispatcher mainDispatcher;
    public final CoroutineDispatcher defaultDispatcher;

    public SensorDispatchers() {
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.ioDispatcher = Dispatchers.getIO();
        this.mainDispatcher = Dispatchers.getMain();
        this.defaultDispatcher = Dispatchers.getDefault();
    }
}

/*
 * Wraps one Executor in a final field so it can be passed around.
 */
package app.capture2;

import executors.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}

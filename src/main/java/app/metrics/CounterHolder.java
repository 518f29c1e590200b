/*
 * A process-wide atomic counter that starts at zero and is updated without locks from any thread.
 */
package app.metrics;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared count of the content changes that ChangeObserver has seen.
 */
public abstract class CounterHolder {
    public static final AtomicInteger changeCount = new AtomicInteger();
}

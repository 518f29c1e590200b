/*
 * One process-wide atomic flag that starts false and can be read or set from any thread.
 */
package app.metrics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared flag that ChangeObserver sets when the observed consent content changes.
 */
public abstract class ConsentFlags {
    public static final AtomicBoolean contentChanged = new AtomicBoolean();
}

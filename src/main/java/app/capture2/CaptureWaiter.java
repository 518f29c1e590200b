/*
 * Suspending steps to wait for a capture's first result and all its images, then to release and
 * close it.
 */
package app.capture2;

import kotlin.coroutines.Continuation;

/**
 * Interface for waiting on operation completion
 */
public interface CaptureWaiter {
    Object awaitFirstResult(Continuation continuation);

    Object awaitAllImages(Continuation continuation);

    Object release(Continuation continuation);

    Object close(Continuation continuation);
}

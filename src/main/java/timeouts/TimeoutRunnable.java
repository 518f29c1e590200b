/*
 * The router's pendingRequests collection is the state it shares with the router. If the request
 * was removed before the task runs, nothing matches and run returns without effect.
 */
package timeouts;

import app.capture2.ImageRequest;
import app.capture2.ImageRouter;
import camera.ImageConfiguration;
import checks.Preconditions;

import java.util.Iterator;

/**
 * Fires when no image arrived for a routed request in time: removes the request for this
 * configuration and capture start timestamp from the router and reports the failure to it.
 */
public final class TimeoutRunnable implements Runnable {
    public final ImageRouter router;
    public final ImageConfiguration configuration;
    public final long timestamp;

    public TimeoutRunnable(ImageRouter router, ImageConfiguration configuration, long timestamp) {
        Preconditions.checkNotNullParameter(router, "router");
        Preconditions.checkNotNullParameter(configuration, "configuration");
        this.router = router;
        this.configuration = configuration;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Removing through the iterator rather than the collection keeps the loop valid after the
        // match is taken out.
        Iterator<ImageRequest> iterator = router.pendingRequests.iterator();
        while (iterator.hasNext()) {
            ImageRequest request = iterator.next();
            // Configurations are compared through Preconditions.areEqual and timestamps exactly.
            if (Preconditions.areEqual(request.configuration, configuration) && request.timestamp == timestamp) {
                iterator.remove();
                // The request leaves the pending collection before its failure callback runs;
                // returning after the first match leaves any duplicate entry still pending.
                request.onImageCaptureFailed.invoke(configuration);
                return;
            }
        }
    }
}

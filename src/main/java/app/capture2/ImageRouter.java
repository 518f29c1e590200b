/*
 * Shared routing state for matching images to capture requests: the handler that runs timeouts,
 * images that arrived before their request, and requests still waiting for an image.
 * FrameCaptureCallback reads and changes all three.
 */
package app.capture2;

import android.os.Handler;

import camera.ImageConfiguration;
import checks.Preconditions;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Routes images to the appropriate requests based on timestamp
 */
public final class ImageRouter {
    public final Handler handler;
    /**
     * Keyed by configuration, so it holds at most one queued image per configuration; a second put
     * replaces the first.
     */
    public final LinkedHashMap<ImageConfiguration, QueuedImage> queuedImages;
    public final ArrayList<ImageRequest> pendingRequests;

    public ImageRouter(Handler handler) {
        super();
        Preconditions.checkNotNullParameter(handler, "handler");
        this.handler = handler;
        this.queuedImages = new LinkedHashMap();
        this.pendingRequests = new ArrayList();
    }
}

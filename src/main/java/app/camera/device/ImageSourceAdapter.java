/*
 * Implements FrameSink by only holding the given SessionFactories in a public final field.
 */
package app.camera.device;

import camera.SessionFactories;

public final class ImageSourceAdapter implements FrameSink {

    public final SessionFactories source;

    public ImageSourceAdapter(SessionFactories sessionFactories) {
        this.source = sessionFactories;
    }

}

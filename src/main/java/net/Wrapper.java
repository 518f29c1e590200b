/*
 * Holds one SessionFactories instance, set once at construction as source.
 */
package net;

import camera.SessionFactories;

public final class Wrapper {

    public final SessionFactories source;

    public Wrapper(SessionFactories sessionFactories) {
        this.source = sessionFactories;
    }
}

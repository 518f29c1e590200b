/*
 * Holds one shared stackless exception instance, with its stack trace set empty once when the
 * class loads.
 */
package app.camera.core;

public final class CachedStacklessException extends StacklessException {

    public static final CachedStacklessException INSTANCE = new CachedStacklessException();

    static {
        INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }

}

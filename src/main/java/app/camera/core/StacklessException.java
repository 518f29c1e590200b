package app.camera.core;

public abstract class StacklessException extends Exception {

    // True when running under the Surefire test runner
    public static final boolean TESTING = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Skips capturing a stack trace
    @Override
    public final Throwable fillInStackTrace() {
        // Returning null instead of this means no stack trace is ever recorded, so instances are
        // cheap to create and reuse.
        synchronized (this) {}
        return null;
    }

}

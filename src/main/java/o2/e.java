/*
 * a is one plain Object, created when the class loads; every read returns that same instance.
 */
package o2;

/**
 * The context helpers' shared lock object (AndroidX ContextCompat keeps its own private); callers
 * only read it, which loads the helpers before they are used.
 */
public final class e {
    public static final Object a = new Object();
}

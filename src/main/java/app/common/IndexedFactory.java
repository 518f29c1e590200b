/*
 * Stores only its index, fixed at construction and readable by anyone; the class has no behaviour
 * beyond that field.
 */
package app.common;

/**
 * The generated factory of the capture types that take no injected arguments, one class for all
 * of them, chosen by index (24 the capture batch, 23 the executor holder's product); the assisted
 * factories that wrap it only hold it and build their product themselves.
 */
public final class IndexedFactory implements executors.Executor {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}

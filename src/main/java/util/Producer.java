/*
 * Single-method supplier interface that returns an untyped Object on each produce call.
 */
package util;

public interface Producer {
    Object produce();
}

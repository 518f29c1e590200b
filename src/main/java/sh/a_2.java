/*
 * Interface with a single call method that returns an Object.
 */
package sh;

public interface a_2 {
    Object call();
}

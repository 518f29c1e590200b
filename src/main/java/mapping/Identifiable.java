/*
 * Marks types that report a string identifier through getId.
 */
package mapping;

public interface Identifiable {
    String getId();
}

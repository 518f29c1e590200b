/*
 * Empty interface with no supertypes and no members at all.
 */
package sh;

public interface j_2 {
}

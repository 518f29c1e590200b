/*
 * Joins a_2's call method with the kotlin.Function marker, nothing more.
 */
package sh;

public interface e extends a_2, kotlin.Function {}

/*
 * Joins h_2 with KMutableProperty, declaring no new members of its own.
 */
package sh;

public interface f_2 extends h_2, kotlin.reflect.KMutableProperty {}

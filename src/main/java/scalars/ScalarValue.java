/*
 * Implementers supply getValue; Comparable is raw here, so compareTo accepts any Object.
 */
package scalars;

/**
 * A value on a numeric scale (an intensity, a level...), ordered by its value as a double.
 */
public interface ScalarValue extends Comparable {
    double getValue();
}

/*
 * Immutable nanosecond value; resolve adds another timestamp's nanos to it and returns the sum as
 * a new Timestamp.
 */
package time;

/**
 * A point in time in nanoseconds, either absolute or relative to a clock's origin.
 */
public final class Timestamp {
    public final long nanos;

    public Timestamp(long nanos) {
        this.nanos = nanos;
    }

    /**
     * Resolves this time, taken as relative to the clock's origin, to an absolute one.
     */
    public final Timestamp resolve(Timestamp clock) {
        // e.g. 500 resolved against a clock at 1000 gives 1500; a sum beyond Long.MAX_VALUE wraps
        // around.
        return new Timestamp(clock.nanos + nanos);
    }

    @Override
    public final String toString() {
        return nanos + "ns";
    }
}

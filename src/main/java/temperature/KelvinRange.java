/*
 * Stepped, inclusive range of Kelvin values used as a ComparableList. Iteration walks the int
 * values from start to endInclusive by step through an IntRange and maps each one back. distance
 * measures how far apart two Kelvin values are in whole degrees, and empty gives a range with no
 * elements.
 */
package temperature;

import app.capture.controls.LambdaFunction;
import app.collections.ComparableList;
import checks.Preconditions;
import coroutines.PacketFactory;
import collections.CollectionUtils;
import kotlin.ranges.IntRange;

import java.util.Iterator;

public final class KelvinRange extends ComparableList {
    public static final Companion Companion = new Companion();

    /**
     * Companion holder; the range has no shared members.
     */
    public static final class Companion {
    }

    /**
     * Runs from 2000 up to 3000 in steps of 100.
     */
    public static final KelvinRange DEFAULT = new KelvinRange(2000, 3000, 100);

    public final Kelvin endInclusive;
    public final Kelvin start;
    /**
     * The spacing between successive produced values, in kelvin.
     */
    public final int step;

    public KelvinRange(Kelvin start, Kelvin endInclusive, int step) {
        super();
        Preconditions.checkNotNull(start, "start");
        Preconditions.checkNotNull(endInclusive, "endInclusive");
        this.start = start;
        this.endInclusive = endInclusive;
        this.step = step;
    }

    public KelvinRange(int start, int endInclusive, int step) {
        this(new Kelvin(start), new Kelvin(endInclusive), step);
    }

    @Override
    public double distance(Comparable from, Comparable to) {
        Kelvin fromKelvin = (Kelvin) from;
        Kelvin toKelvin = (Kelvin) to;
        Preconditions.checkNotNull(fromKelvin, "from");
        Preconditions.checkNotNull(toKelvin, "to");
        // This is the absolute difference as a double, so 2000 K and 2500 K give 500.0 in either
        // order.
        return Math.abs(fromKelvin.value - toKelvin.value);
    }

    @Override
    public Iterator iterator() {
        // Steps through the raw values and maps each back to a Kelvin
        return PacketFactory.map(CollectionUtils.progression(new IntRange(this.start.value, this.endInclusive.value), this.step).iterator(), LambdaFunction.LAMBDA_15);
    }

    @Override
    public Comparable getStart() {
        return this.start;
    }

    @Override
    public Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public ComparableList empty() {
        // IntRange(0, -1) has its end below its start, so iterating this range yields nothing.
        return new KelvinRange(0, -1, 1);
    }
}

/*
 * Singleton time source whose readings are System.nanoTime values in nanoseconds; its toString
 * names that clock.
 */
package timing;

import kotlin.time.DurationUnit;

public final class NanoTimeSource extends AbstractTimeSource {
    public static final NanoTimeSource instance = new NanoTimeSource();

    public NanoTimeSource() {
        super(DurationUnit.NANOSECONDS);
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}

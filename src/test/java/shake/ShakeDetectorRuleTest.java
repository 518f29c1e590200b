/*
 * Feeds a ShakeDetector hand-built SensorEvents whose vector points straight along z, so the
 * vector's length is just the z value. Timestamps are built in nanoseconds from the given
 * millisecond times, and callback runs are counted in a field.
 */
package shake;

import static org.junit.Assert.assertEquals;

import android.hardware.SensorEvent;

import org.junit.Test;

/**
 * The shake rule of ShakeDetector: a sample counts when its acceleration is more than 1.5 g away
 * from gravity and it comes at least 250 ms after the last counted one; the third count within
 * 3 s gaps fires the callback once and starts a new count; a gap over 3 s restarts the count.
 */
public class ShakeDetectorRuleTest {

    private int fired;
    private final ShakeDetector detector = new ShakeDetector(() -> { fired++; return kotlin.Unit.INSTANCE; });

    /** A sample at [ms] whose vector has length [g] m/s² (gravity alone is 9.8). */
    private void sample(long ms, float g) {
        // Multiplying ms by 1,000,000 gives the nanosecond timestamp, so 1000 ms becomes
        // 1,000,000,000 ns.
        detector.onSensorChanged(new SensorEvent(null, 3, ms * 1_000_000L, new float[]{0f, 0f, g}));
    }

    @Test
    public void threeSpacedStrongShakesFireOnceAndLongGapsRestart() {
        // 30 is about 20 m/s² away from 9.8, which is past 1.5 g of about 14.7 m/s².
        sample(1000, 30f);      // count 1
        sample(1100, 30f);      // 100 ms after the last count: dropped
        sample(1500, 20f);      // 10 m/s² off gravity: too weak
        sample(2000, 30f);      // count 2
        sample(2200, 30f);      // 200 ms: dropped
        assertEquals(0, fired);
        sample(3000, 30f);      // count 3: fires
        assertEquals(1, fired);

        sample(4000, 30f);      // count 1 of a new sequence
        sample(8000, 30f);      // 4 s gap: the count restarts at 1
        sample(9000, 30f);      // count 2
        assertEquals(1, fired);
        sample(10000, 30f);     // count 3: fires
        assertEquals(2, fired);
    }
}

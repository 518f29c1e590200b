/*
 * Drives one CompositeEstimator through update(x, y) and reads correct(t) back, with every value
 * in milliseconds converted to a Duration through ms. The first test crosses the boundary between
 * the fourth and fifth sample, where the rule changes. The second test overfills the window so
 * that the origin falls out. Both rely on one estimator instance keeping its samples from call to
 * call.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;

import config.ConfigSelector;
import org.junit.Test;
import timing.Duration;

/**
 * The choice rule of CompositeEstimator (the triple-shot clock sync): for its first four samples
 * it corrects by the mean of y, from the fifth on by the regression line, which has been fed every
 * sample from the first; and its window rule: once the regression's window of 10 has dropped the
 * first (origin) sample, the line is fitted over exactly the 10 samples it holds, the dropped origin
 * no longer in the sample count.
 */
public class CompositeEstimatorRuleTest {

    private static Duration ms(double value) {
        return ConfigSelector.fromDouble(value, 3);
    }

    @Test
    public void meanForFourSamplesThenTheLine() {
        CompositeEstimator sync = new CompositeEstimator();
        // Samples (x, y) in ms: (0, 3), (10, 2), (20, 3), (30, 4), then (40, 5).
        double[] ys = {3, 2, 3, 4};
        for (int k = 0; k < 4; k++) {
            sync.update(ms(10 * k), ms(ys[k]));
        }
        // With four samples the result is (3 + 2 + 3 + 4) / 4 = 3. Taking t = 100, far past every
        // x, shows that t plays no part yet.
        assertEquals(3.0, sync.correct(ms(100)).toDouble(3), 1e-6);

        // The least-squares line of all five from (0, 3): slope 0.06, intercept -0.8 ms.
        sync.update(ms(40), ms(5));
        assertEquals(3 + 0.06 * 100 - 0.8, sync.correct(ms(100)).toDouble(3), 1e-5);
    }

    @Test
    public void fitsOnlyTheTenWindowedSamplesAfterTheOriginIsDropped() {
        CompositeEstimator clockSync = new CompositeEstimator();
        clockSync.update(ms(1000), ms(40));
        // Eleven samples on y - 40 = 2 (x - 1000) + 5; the window keeps the last ten of them,
        // which lie exactly on that line (the origin does not).
        for (int k = 1; k <= 11; k++) {
            clockSync.update(ms(1000 + k), ms(40 + 2 * k + 5));
        }
        // There are twelve updates in all: the origin at x 1000 and eleven points on the line. The
        // window holds k = 2..11, so at x 1020 (k = 20) the line gives 40 + 40 + 5 = 85. At x 1000
        // it gives the intercept 45, not the origin's own 40.
        assertEquals(40 + 2 * 20 + 5, clockSync.correct(ms(1020)).toDouble(3), 1e-6);
        assertEquals(40 + 5, clockSync.correct(ms(1000)).toDouble(3), 1e-6);
    }
}

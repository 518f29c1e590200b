/*
 * Feeds one MeanEstimator 300 samples and, after each one, checks correct against the mean of the
 * last ten y values and estimate against the window's fill. This covers every fill from 1 to 10
 * and carries on well past the point where the stored samples wrap around.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import config.ConfigSelector;
import org.junit.Test;
import timing.Duration;

/**
 * The mean rule of MeanEstimator (the triple-shot calibration helper): correct(t) is the mean of
 * the last 10 y values, whatever t and x are; estimate() is the window's fill, 0.1 a sample up to
 * 1; with no sample there is no mean, and correct throws (0/0 is no duration).
 */
public class MeanEstimatorRuleTest {

    private static Duration ms(double value) {
        return ConfigSelector.fromDouble(value, 3);
    }

    @Test
    public void meanOfTheLastTenYValues() {
        MeanEstimator mean = new MeanEstimator();
        assertEquals(0.0, mean.estimate(), 0.0);
        try {
            mean.correct(ms(5));
            fail("an empty mean must not correct");
        } catch (IllegalArgumentException expected) {
        }

        // y = n for the n-th sample, x far off; 300 samples run past the window's storage of 250.
        for (int n = 1; n <= 300; n++) {
            mean.update(ms(-1000 * n), ms(n));
            // The last ten y values are the consecutive integers first..n, so their mean is the
            // midpoint of the two ends. After n = 3 that is (1 + 3) / 2 = 2, and after n = 300 it
            // is (291 + 300) / 2 = 295.5.
            int first = Math.max(1, n - 9);
            double expected = (first + n) / 2.0;
            assertEquals("mean after " + n, expected, mean.correct(ms(7 * n)).toDouble(3), 1e-6);
            assertEquals("fill after " + n, Math.min(n, 10) / 10.0, mean.estimate(), 1e-12);
        }
    }
}

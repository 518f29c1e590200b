package app.scheduling;

import static org.junit.Assert.assertEquals;

import config.ConfigSelector;
import org.junit.Test;
import timing.Duration;

/**
 * The window rule of the clock sync (CompositeEstimator, whose RegressionEstimator takes over after
 * five samples): once the window of 10 has dropped the first (origin) sample, the line is fitted
 * over exactly the 10 samples it holds; the dropped origin must not stay in the sample count.
 */
public class RegressionWindowRuleTest {

    private static Duration ms(double value) {
        return ConfigSelector.fromDouble(value, 3);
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
        assertEquals(40 + 2 * 20 + 5, clockSync.correct(ms(1020)).toDouble(3), 1e-6);
        assertEquals(40 + 5, clockSync.correct(ms(1000)).toDouble(3), 1e-6);
    }
}

/*
 * Each test builds a fresh RegressionEstimator, feeds it samples through update(x, y) and checks
 * correct(t) against a line worked out by hand. The hand-worked line uses x and y measured from
 * the first sample. Between them the tests cover a single sample, extrapolation past both ends of
 * the fitted range, a window that has forgotten an earlier slope, and the empty and degenerate
 * cases.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import config.ConfigSelector;
import org.junit.Test;
import timing.Duration;

/**
 * The fit rule of RegressionEstimator (the triple-shot clock sync's line): the first sample is the
 * origin and itself a point of the fit; correct(t) is the least-squares line through the samples,
 * taken at t, over the last 10 of them; before any sample it corrects by zero, and a second sample
 * at the first one's time leaves no line (correct throws).
 */
public class RegressionEstimatorRuleTest {

    private static Duration ms(double value) {
        return ConfigSelector.fromDouble(value, 3);
    }

    @Test
    public void fitsTheLeastSquaresLineFromTheFirstSample() {
        RegressionEstimator fit = new RegressionEstimator();
        fit.update(ms(100), ms(10));
        // The origin alone: its y, at any time.
        assertEquals(10.0, fit.correct(ms(400)).toDouble(3), 1e-6);

        // Points (0,0), (1,1), (2,1) from the origin: slope 1/2, intercept 1/6.
        fit.update(ms(101), ms(11));
        fit.update(ms(102), ms(11));
        // Measured from the origin, slope 1/2 and intercept 1/6 give 1/6 + 3/2 at t = 103 (3 ms
        // on), plus the origin's 10. At t = 99 (1 ms before) they give 1/6 - 1/2 + 10.
        assertEquals(10 + 1.5 + 1 / 6.0, fit.correct(ms(103)).toDouble(3), 1e-5);
        assertEquals(10 + 1 / 6.0 - 0.5, fit.correct(ms(99)).toDouble(3), 1e-5);
    }

    @Test
    public void forgetsSamplesOlderThanTheWindow() {
        RegressionEstimator fit = new RegressionEstimator();
        fit.update(ms(1000), ms(40));
        // Five samples rise by 1 per ms, the next fifteen by 3 per ms; only the last ten count.
        for (int k = 1; k <= 5; k++) {
            fit.update(ms(1000 + k), ms(40 + k));
        }
        for (int k = 6; k <= 20; k++) {
            fit.update(ms(1000 + k), ms(40 + 3 * k));
        }
        // There are 21 samples in all, and the last ten (k = 11..20) all lie on the 3-per-ms part.
        // Measured from the origin that part is y = 3x, so t = 1030 gives 40 + 90, whatever the
        // first slope was.
        assertEquals(40 + 3 * 30, fit.correct(ms(1030)).toDouble(3), 1e-4);
        // A full window of ten samples gives a fill of exactly 1.0.
        assertEquals(1.0, fit.estimate(), 1e-12);
    }

    @Test
    public void noSampleCorrectsByZeroAndOneTimeTwiceGivesNoLine() {
        RegressionEstimator fit = new RegressionEstimator();
        assertEquals(Duration.ZERO, fit.correct(ms(50)));

        fit.update(ms(100), ms(10));
        // Both x values are 100, so x has no spread and the least-squares slope would divide by
        // zero.
        fit.update(ms(100), ms(12));
        try {
            fit.correct(ms(101));
            fail("two samples at one time give no line");
        } catch (IllegalArgumentException expected) {
        }
    }
}

/*
 * Common interface for MeanEstimator, RegressionEstimator and CompositeEstimator.
 */
package app.scheduling;

public interface ShotEstimator {
   double estimate();

   timing.Duration correct(timing.Duration time);
}

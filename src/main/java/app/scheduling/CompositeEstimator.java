/*
 * Wraps a mean estimator and a regression estimator behind one ShotEstimator. update feeds every
 * sample to both, so whichever one updateCount selects already has the full history.
 */
package app.scheduling;

import kotlin.jvm.internal.Intrinsics;

// Uses the mean estimate until five samples were seen, then the regression.
public final class CompositeEstimator implements ShotEstimator {
   public final MeanEstimator meanEstimator = new MeanEstimator();
   public final RegressionEstimator regressionEstimator = new RegressionEstimator();
   public int updateCount;

   public CompositeEstimator() {
   }

   @Override
   public final double estimate() {
      ShotEstimator estimator;
      // Example: after four updates the mean estimator answers. The fifth update switches both
      // estimate and correct to the regression.
      if (this.updateCount >= 5) {
         estimator = this.regressionEstimator;
      } else {
         estimator = this.meanEstimator;
      }

      return estimator.estimate();
   }

   @Override
   public final timing.Duration correct(timing.Duration time) {
      Intrinsics.checkNotNullParameter(time, "time");
      ShotEstimator estimator;
      if (this.updateCount >= 5) {
         estimator = this.regressionEstimator;
      } else {
         estimator = this.meanEstimator;
      }

      return estimator.correct(time);
   }

   public final void update(timing.Duration x, timing.Duration y) {
      Intrinsics.checkNotNullParameter(x, "x");
      this.meanEstimator.update(x, y);
      this.regressionEstimator.update(x, y);
      // The count is never reset, so once five samples have been seen the regression stays in use
      // for the life of this object.
      ++this.updateCount;
   }
}

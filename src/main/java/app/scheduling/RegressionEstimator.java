/*
 * Stores each sample as an offset from the first (x, y) seen. update keeps windowed running sums
 * and recomputes slope and intercept after every sample. correct evaluates that line at a given
 * time and adds the first y back. estimate reports how full the x window is.
 */
package app.scheduling;

import buffers.SlidingWindow;
import config.ConfigSelector;
import kotlin.jvm.internal.Intrinsics;

// Least-squares line fitted over a sliding window of samples, relative to the first sample.
public final class RegressionEstimator implements ShotEstimator {
   /**
    * Despite the names, sumX accumulates dx², sumY accumulates dx, sumXY accumulates dx·dy and
    * sumY2 accumulates dy.
    */
   public double sumX;
   public double sumY;
   public double sumXY;
   public double sumY2;
   public double slope;
   public double intercept;
   public Double firstX;
   public Double firstY;
   /**
    * Number of points in the sums, counting the zero point of the first sample. It rises by one
    * per update until it reaches the window capacity, then stays there.
    */
   public double weight = 1.0;
   public SlidingWindow xWindow = new SlidingWindow(250, 10);
   public SlidingWindow yWindow = new SlidingWindow(250, 10);

   public RegressionEstimator() {
   }

   @Override
   public final double estimate() {
      SlidingWindow window = this.xWindow;
      // Fill ratio of the x window, which starts at 1/capacity after the first update.
      return (double)window.size() / (double)window.capacity;
   }

   @Override
   public final timing.Duration correct(timing.Duration time) {
      Intrinsics.checkNotNullParameter(time, "time");
      double millis = time.toDouble(2);
      Double originX = this.firstX;
      double originY = 0.0;
      double x;
      if (originX != null) {
         x = originX;
      } else {
         x = 0.0;
      }

      // Before any update, slope, intercept and both origins are zero, so correct returns zero.
      double fitted = this.slope * (millis - x) + this.intercept;
      Double firstY = this.firstY;
      if (firstY != null) {
         originY = firstY;
      }

      return ConfigSelector.fromDouble(fitted + originY, 2);
   }

   public final void update(timing.Duration x, timing.Duration y) {
      Intrinsics.checkNotNullParameter(x, "x");
      Double zero = 0.0;
      // The first sample becomes the origin and enters both windows as (0, 0). That point adds
      // nothing to any sum, so the sums and line stay untouched on this call.
      if (this.firstX == null && this.firstY == null) {
         this.firstX = x.toDouble(2);
         this.firstY = y.toDouble(2);
         this.xWindow.add(zero);
         this.yWindow.add(zero);
      } else {
         double dx = x.toDouble(2);
         Double originX = this.firstX;
         double origin;
         if (originX != null) {
            origin = originX;
         } else {
            origin = 0.0;
         }

         dx -= origin;
         double dy = y.toDouble(2);
         Double originY = this.firstY;
         double offsetY;
         if (originY != null) {
            offsetY = originY;
         } else {
            offsetY = 0.0;
         }

         dy -= offsetY;
         // The oldest pair is read before the adds, so it is still at hand to subtract once the
         // windows are full.
         double oldestX = ((Number)this.xWindow.get(0)).doubleValue();
         double oldestY = ((Number)this.yWindow.get(0)).doubleValue();
         this.xWindow.add(dx);
         this.yWindow.add(dy);
         this.sumX += dx * dx;
         this.sumY += dx;
         this.sumXY += dx * dy;
         this.sumY2 += dy;
         // Once the weight reaches the window capacity, the evicted pair is subtracted so the sums
         // cover only the window.
         if (this.weight >= (double)this.yWindow.capacity) {
            this.sumX -= oldestX * oldestX;
            this.sumY -= oldestX;
            this.sumXY -= oldestX * oldestY;
            this.sumY2 -= oldestY;
         } else {
            ++this.weight;
         }

         double sumXX = this.sumX;
         double count = this.weight;
         double sumOfX = this.sumY;
         // Least-squares normal equations with n = weight. Example: origin plus one sample at
         // dx=10, dy=2 gives n=2, det=2·100−100=100, slope=(40−20)/100=0.2 and
         // intercept=(200−200)/100=0. If every dx is 0, det is 0 and the result is NaN or
         // infinite.
         double determinant = sumXX * count - sumOfX * sumOfX;
         double sumXY = this.sumXY;
         double sumOfY = this.sumY2;
         this.slope = (count * sumXY - sumOfX * sumOfY) / determinant;
         this.intercept = (sumXX * sumOfY - sumOfX * sumXY) / determinant;
      }

   }
}

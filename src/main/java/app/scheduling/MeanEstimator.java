/*
 * Averages a sliding window of y values. update keeps a running sum so the mean never needs a
 * rescan, correct returns that mean whatever time it is given, and estimate reports how full the
 * window is.
 */
package app.scheduling;

import buffers.SlidingWindow;
import config.ConfigSelector;
import kotlin.jvm.internal.Intrinsics;

public final class MeanEstimator implements ShotEstimator {
   public double sum;
   public final SlidingWindow window = new SlidingWindow(250, 10);

   public MeanEstimator() {
   }

   @Override
   public final double estimate() {
      SlidingWindow window = this.window;
      // Fill ratio: for example, 25 values in a window of capacity 100 give 0.25.
      return (double)window.size() / (double)window.capacity;
   }

   @Override
   public final timing.Duration correct(timing.Duration time) {
      Intrinsics.checkNotNullParameter(time, "time");
      // The time argument is ignored. With no updates yet, the size is 0 and 0.0/0.0 gives NaN.
      return ConfigSelector.fromDouble(this.sum / (double)this.window.size(), 2);
   }

   public final void update(timing.Duration x, timing.Duration y) {
      Intrinsics.checkNotNullParameter(x, "x");
      Intrinsics.checkNotNullParameter(y, "y");
      double value = y.toDouble(2);
      double sum = this.sum;
      double delta = value;
      // Once the window is full, the oldest value drops out of the running sum.
      if (this.window.size() == this.window.capacity) {
         delta = value - ((Number)this.window.get(0)).doubleValue();
      }

      this.sum = sum + delta;
      // get(0) is read above, before this add changes the window, so the value subtracted is the
      // one about to leave.
      this.window.add(value);
   }
}

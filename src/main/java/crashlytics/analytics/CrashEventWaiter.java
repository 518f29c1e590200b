/*
 * Logs an app-exception event, then blocks until the analytics listener reports it back or 500 ms
 * pass. handleAnalyticsEvent installs a one-count latch, sends the bundle through the bridge and
 * waits. onAnalyticsEvent counts the latch down when it sees the event named _ae. The lock lets
 * only one handler wait at a time. The latch is cleared afterwards, so later events are ignored.
 */
package crashlytics.analytics;

import android.os.Bundle;
import android.util.Log;

import diagnostics.CrashLogger;
import events.AnalyticsBridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CrashEventWaiter implements AnalyticsEventListener, BundleConsumer {
  public final AnalyticsBridge analyticsBridge;
  public CountDownLatch latch;
  public final Object lock = new Object();

  public CrashEventWaiter(AnalyticsBridge analyticsBridge) {
    this.analyticsBridge = analyticsBridge;
  }

  @Override
  public void onAnalyticsEvent(String name, Bundle params) {
    // Reads the field once, so a reset to null between the check and countDown cannot cause a
    // NullPointerException.
    CountDownLatch currentLatch = latch;
    if (currentLatch == null) {
      return;
    }
    if ("_ae".equals(name)) {
      currentLatch.countDown();
    }
  }


  @Override
  public void handleAnalyticsEvent(Bundle params) {
    synchronized (lock) {
      CrashLogger logger = CrashLogger.DEFAULT;
      logger.debug("Logging event _ae to Firebase Analytics with params " + params);
      // The latch must exist before logEvent; otherwise a callback that arrives at once would find
      // null and be missed.
      latch = new CountDownLatch(1);
      analyticsBridge.logEvent(params);
      logger.debug("Awaiting app exception callback from Analytics...");
      try {
        if (latch.await(BACKGROUND_EVENT_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
          logger.debug("App exception callback received from Analytics listener.");
        } else {
          logger.warn("Timeout exceeded while awaiting app exception callback from "
              + "Analytics listener.", null);
        }
      } catch (InterruptedException e) {
        Log.e("FirebaseCrashlytics", "Interrupted while awaiting app " +
            "exception callback from Analytics listener.", null);
      }
      latch = null;
    }
  }

  static final long BACKGROUND_EVENT_TIMEOUT_MS = 500;
}

/*
 * Callback for analytics events, receiving an event name and its Bundle parameters.
 */
package crashlytics.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
  void onAnalyticsEvent(String str, Bundle bundle);
}

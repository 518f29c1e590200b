/*
 * Callback that handles one analytics event given only as a Bundle.
 */
package crashlytics.analytics;

import android.os.Bundle;

public interface BundleConsumer {
  public abstract void handleAnalyticsEvent(Bundle bundle);
}

/*
 * A single void method that takes the event's parameters packed in an Android Bundle.
 */
package events;

import android.os.Bundle;

/**
 * Passes an app-exception event, given by its parameters, on to the analytics service.
 */
public interface AnalyticsBridge {
    void logEvent(Bundle params);
}

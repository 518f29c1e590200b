/*
 * A single-method sink for gallery actions; each implementation chooses where events go.
 */
package analytics;

/**
 * Records the gallery's user actions in analytics.
 */
public interface AnalyticsTracker {
    void track(AnalyticsEvent event);
}

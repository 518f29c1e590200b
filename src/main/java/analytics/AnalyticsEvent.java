package analytics;

/**
 * The gallery's user actions that are reported to analytics.
 */
public enum AnalyticsEvent {
    /** An image was handed to the share sheet. */
    IMAGE_SHARED,
    /** The image info panel was opened. */
    LOADING_STARTED
}

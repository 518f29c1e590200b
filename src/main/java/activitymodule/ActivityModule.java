package activitymodule;

/**
 * Dagger module of the CaptureActivity graph, one per activity; it holds no state, and its switch provider only checks it for null.
 */
public final class ActivityModule {
}

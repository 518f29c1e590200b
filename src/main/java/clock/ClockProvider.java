package clock;

/**
 * Dagger module of a camera session graph, one per session; it holds no state and provides nothing by itself.
 */
public final class ClockProvider {
}

package threading;

/**
 * Dagger module of the camera thread and executor bindings; it holds no state, and its switch provider only checks it for null.
 */
public final class ThreadModule {
}

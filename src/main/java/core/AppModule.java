package core;

/**
 * Application-wide dagger module; it holds no state, and its switch providers only check it for null.
 */
public final class AppModule {
}

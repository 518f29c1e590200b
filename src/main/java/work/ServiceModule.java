package work;

/**
 * Dagger module of the WorkManager binding; it holds no state and provides nothing by itself.
 */
public final class ServiceModule {
}

package app.device;

/**
 * The services that a connected device's capabilities are built with (see FlashDependencies).
 */
public interface DeviceDependencies extends DependencyProvider {
}

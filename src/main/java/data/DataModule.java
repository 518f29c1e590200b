package data;

/**
 * Dagger module of the BLE and device bindings; it holds no state, and its switch providers only check it for null.
 */
public final class DataModule {
}

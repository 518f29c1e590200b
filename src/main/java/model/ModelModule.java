package model;

/**
 * Dagger module of the model bindings; it holds no state and provides nothing by itself.
 */
public final class ModelModule {
}

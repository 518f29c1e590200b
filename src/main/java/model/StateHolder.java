package model;

/**
 * The name flow2.StateProperty uses for settings.StateHolder, a setting that exposes its state.
 */
public interface StateHolder extends settings.StateHolder {
}

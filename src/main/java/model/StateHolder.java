/*
 * Adds a default getValue to settings.StateHolder that calls getState() on every call, so nothing
 * is cached here.
 */
package model;

/**
 * The name flow2.StateProperty uses for settings.StateHolder, a setting that exposes its state.
 */
public interface StateHolder extends settings.StateHolder {

    /**
     * The setting's current value: the present value of its state (read as {@code .value} by
     * ResumeDispatcher).
     */
    default Object getValue() {
        return getState().getValue();
    }
}

/*
 * Exposes a static Provider for the default camera state, backed by an UnreadBinding labelled with
 * the field's own name.
 */
package camerastate;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's default camera state binding; nothing reads its value.
 */
public final class CameraStateHolder {
    public static final Provider defaultState = new UnreadBinding("CameraStateHolder.defaultState");
}

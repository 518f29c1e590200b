/*
 * Holds one CameraComponents instance in an immutable field.
 */
package app.camera2;

public final class ComponentHolder {
    public final CameraComponents components;

    public ComponentHolder(CameraComponents components) {
        this.components = components;
    }
}

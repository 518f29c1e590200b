/*
 * An uninstantiable marker; a typed null of it chooses one factory overload.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the CaptureControlsFactory overload for FlashControlFragment.
 */
public final class FlashControlTag {
    private FlashControlTag() {
    }
}

/*
 * Stateless singleton FocusEvent; it is the starting exposure state in both DefaultFocusControls
 * and FocusController.
 */
package app.capture.controls2;

public final class EnabledState extends FocusEvent {
    public static final EnabledState INSTANCE = new EnabledState();

}

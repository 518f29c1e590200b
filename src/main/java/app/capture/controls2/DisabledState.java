/*
 * Stateless singleton ControlsStateBase, compared by identity.
 */
package app.capture.controls2;

public final class DisabledState extends ControlsStateBase {
    public static final DisabledState INSTANCE = new DisabledState();
}

/*
 * Stateless singleton FocusStateBase, compared by identity.
 */
package app.capture.controls2;

public final class NoFocusState extends FocusStateBase {
    public static final NoFocusState INSTANCE = new NoFocusState();

}

/*
 * Holds the single overlay DialogState, which the state table maps to code 50.
 */
package app.devices3;

public final class DialogState extends OverlayStateBase {
    public static final DialogState dialogInstance = new DialogState();
}

/*
 * Abstract parent of DialogState and SheetState under NavState that adds no members.
 */
package app.devices3;

public abstract class OverlayStateBase extends NavState {
}

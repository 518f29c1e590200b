/*
 * Abstract parent of PanelState under NavState that adds no members of its own.
 */
package app.devices3;

public abstract class PanelStateBase extends NavState {
}

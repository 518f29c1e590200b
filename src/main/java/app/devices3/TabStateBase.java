/*
 * Abstract parent of TabState under NavState that adds no members of its own.
 */
package app.devices3;

public abstract class TabStateBase extends NavState {
}

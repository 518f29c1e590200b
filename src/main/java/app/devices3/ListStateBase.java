/*
 * Abstract parent of ListState under NavState that adds no members of its own.
 */
package app.devices3;

public abstract class ListStateBase extends NavState {
}

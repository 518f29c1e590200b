/*
 * Abstract parent of FilterState and SearchState under NavState that adds no members.
 */
package app.devices3;

public abstract class FilterStateBase extends NavState {
}

/*
 * Abstract parent of the four menu states under NavState that adds no members.
 */
package app.devices3;

public abstract class MenuStateBase extends NavState {
}

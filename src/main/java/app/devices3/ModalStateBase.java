/*
 * Abstract NavState subclass that adds no members of its own.
 */
package app.devices3;

public abstract class ModalStateBase extends NavState {
}

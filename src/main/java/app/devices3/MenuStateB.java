/*
 * Holds menu state B as a singleton, which the state table maps to code 141.
 */
package app.devices3;

public final class MenuStateB extends MenuStateBase {
    public static final MenuStateB menuInstanceB = new MenuStateB();
}

/*
 * Holds menu state A as a singleton, which the state table maps to code 140.
 */
package app.devices3;

public final class MenuStateA extends MenuStateBase {
    public static final MenuStateA menuInstanceA = new MenuStateA();
}

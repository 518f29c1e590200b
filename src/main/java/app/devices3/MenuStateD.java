/*
 * Holds menu state D as a singleton, which the state table maps to code 144.
 */
package app.devices3;

public final class MenuStateD extends MenuStateBase {
    public static final MenuStateD menuInstanceD = new MenuStateD();
}

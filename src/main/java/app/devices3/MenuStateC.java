/*
 * Holds menu state C as a singleton, which the state table maps to code 143.
 */
package app.devices3;

public final class MenuStateC extends MenuStateBase {
    public static final MenuStateC menuInstanceC = new MenuStateC();
}

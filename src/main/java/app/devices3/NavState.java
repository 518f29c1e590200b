/*
 * Abstract root of the navigation states; its static Companion builds the table from codes to
 * states.
 */
package app.devices3;

public abstract class NavState {
    public static final NavStateTable Companion = new NavStateTable();
}

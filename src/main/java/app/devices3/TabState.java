/*
 * Five tab singletons, told apart only by identity. Codes 150 to 154 map to tabs A, C, E, D and B,
 * in that order.
 */
package app.devices3;

public final class TabState extends TabStateBase {
    public static final TabState tabInstanceA = new TabState();
    public static final TabState tabInstanceB = new TabState();
    public static final TabState tabInstanceC = new TabState();
    public static final TabState tabInstanceD = new TabState();
    public static final TabState tabInstanceE = new TabState();
}

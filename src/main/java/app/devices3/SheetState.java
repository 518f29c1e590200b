/*
 * Holds the single sheet state, an overlay like DialogState, which the table maps to code 49.
 */
package app.devices3;

public final class SheetState extends OverlayStateBase {
    public static final SheetState sheetInstance = new SheetState();
}

/*
 * Two stateless markers, above and below, telling buildShapeModel and TriangleEdgeTreatment which
 * side of the target the content sits on.
 */
package app.popup;

public final class VerticalPosition extends PopupPosition {
    public static final VerticalPosition above = new VerticalPosition();
    public static final VerticalPosition below = new VerticalPosition();
}

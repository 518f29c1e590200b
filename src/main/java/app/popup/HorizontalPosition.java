/*
 * Two stateless markers, start and end, telling buildShapeModel which side the target lies near.
 */
package app.popup;

public final class HorizontalPosition extends PopupPosition {
    public static final HorizontalPosition start = new HorizontalPosition();
    public static final HorizontalPosition end = new HorizontalPosition();
}

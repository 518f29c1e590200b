/*
 * Base type shared by HorizontalPosition and VerticalPosition, so buildShapeModel,
 * applyEdgeTreatment and TriangleEdgeTreatment take either kind.
 */
package app.popup;

public abstract class PopupPosition {
    public PopupPosition() {
        super();
    }
}

/*
 * Edge shape that draws a straight edge with a triangular arrow placed at a fraction of the edge
 * length and sized by arrowSize.
 */
package app.popup;

import checks.Preconditions;

import shapes.EdgePath;
import shapes.EdgeShaper;

public final class TriangleEdgeTreatment extends EdgeShaper {
    public final float arrowSize;
    /**
     * Fraction along the edge, from buildShapeModel's share of the content width at the target's
     * center.
     */
    public final float edgeOffset;
    public final PopupPosition position;

    public TriangleEdgeTreatment(float edgeOffset, float arrowSize, PopupPosition popupPosition) {
        this.edgeOffset = edgeOffset;
        this.arrowSize = arrowSize;
        this.position = popupPosition;
    }

    @Override // shapes.EdgeShaper
    public void drawEdge(float length, float interpolation, EdgePath shapePath) {
        // For below the fraction is used as is, otherwise it is mirrored to 1 - edgeOffset; an
        // offset of 0.3 on a 1000px edge puts the tip at 300 for below and 700 otherwise.
        float f3 = (Preconditions.areEqual(this.position, VerticalPosition.below) ? this.edgeOffset : 1 - this.edgeOffset) * length;
        // The base spans arrowSize * interpolation on each side of the tip, and the tip sits at
        // -arrowSize * interpolation in y, so an interpolation of 0 flattens the edge into a
        // straight line.
        shapePath.lineTo(f3 - (this.arrowSize * interpolation), 0.0f);
        shapePath.lineTo(f3, (-this.arrowSize) * interpolation);
        shapePath.lineTo(f3 + (this.arrowSize * interpolation), 0.0f);
        shapePath.lineTo(length, 0.0f);
    }
}

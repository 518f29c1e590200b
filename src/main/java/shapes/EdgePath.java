/*
 * Passes edge drawing from an EdgeShaper to a Material ShapePath.
 */
package shapes;

import com.google.android.material.shape.ShapePath;

/**
 * The path of one edge of a Material shape, as an edge treatment draws it: hands each segment on
 * to the shape's ShapePath.
 */
public final class EdgePath {
    public final ShapePath shapePath;

    public EdgePath(ShapePath shapePath) {
        this.shapePath = shapePath;
    }

    /**
     * Draws a straight line to (x, y), in the edge's own coordinates.
     */
    public void lineTo(float x, float y) {
        // Adds the segment directly to the shared ShapePath, so segments build up in the order
        // they are drawn.
        this.shapePath.lineTo(x, y);
    }
}

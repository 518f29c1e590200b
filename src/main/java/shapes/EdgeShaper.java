/*
 * A base edge treatment: Material's getEdgePath calls are sent to drawEdge, which subclasses
 * override, and by default a single straight line is drawn.
 */
package shapes;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * A Material edge treatment whose edge is drawn by drawEdge; by default a straight edge.
 */
public class EdgeShaper extends EdgeTreatment {

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // The center argument is dropped, and the path is wrapped so that drawEdge only draws line
        // segments.
        drawEdge(length, interpolation, new EdgePath(shapePath));
    }

    /**
     * Draws the edge of the given length, from (0, 0) to (length, 0); interpolation runs from 0
     * (flat) to 1 (fully shaped).
     */
    public void drawEdge(float length, float interpolation, EdgePath shapePath) {
        shapePath.lineTo(length, 0.0f);
    }
}

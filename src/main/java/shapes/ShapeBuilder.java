/*
 * Collects corner sizes and edge treatments for one ShapeAppearanceModel. The corner setters write
 * at once into one shared Material builder and return this so calls can be chained. The edges are
 * kept in fields and copied into the builder only when build runs.
 */
package shapes;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Builder of a Material shape appearance (ShapeAppearanceModel.Builder): corner sizes are set
 * through the methods, the top and bottom edge treatments through the fields; null keeps the
 * builder's straight edge.
 */
public final class ShapeBuilder {
    /**
     * Every setter and build use this same builder, so anything written to it stays there across
     * repeated builds.
     */
    public final ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
    public EdgeTreatment topEdge;
    public EdgeTreatment bottomEdge;

    /**
     * Order matters because the last write wins: setAllCornerSizes(8) and then
     * setTopLeftCornerSize(0) gives 0 at the top left and 8 at the other corners.
     */
    public ShapeBuilder setAllCornerSizes(float size) {
        builder.setAllCornerSizes(size);
        return this;
    }

    public ShapeBuilder setTopLeftCornerSize(float size) {
        builder.setTopLeftCornerSize(size);
        return this;
    }

    public ShapeBuilder setTopRightCornerSize(float size) {
        builder.setTopRightCornerSize(size);
        return this;
    }

    public ShapeBuilder setBottomLeftCornerSize(float size) {
        builder.setBottomLeftCornerSize(size);
        return this;
    }

    public ShapeBuilder setBottomRightCornerSize(float size) {
        builder.setBottomRightCornerSize(size);
        return this;
    }

    /**
     * The shape appearance with the corners and edges set so far.
     */
    public ShapeAppearanceModel build() {
        // A null field leaves the builder's current edge, so after one build with an edge set,
        // clearing the field does not remove that edge from later builds.
        if (topEdge != null) {
            builder.setTopEdge(topEdge);
        }
        if (bottomEdge != null) {
            builder.setBottomEdge(bottomEdge);
        }
        return builder.build();
    }
}

/*
 * Builds a shape appearance once and keeps it.
 */
package shapes;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A Material shape appearance (ShapeAppearanceModel) built from a ShapeBuilder.
 */
public final class OperationFactory {
    public final ShapeAppearanceModel model;

    public OperationFactory(ShapeBuilder builder) {
        // build runs only here, so changes made to the builder later do not reach model.
        this.model = builder.build();
    }
}

/*
 * Lets a Material shape drawable take its shape from an OperationFactory as well as from a
 * ShapeAppearanceModel.
 */
package shapes;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A Material shape drawable (MaterialShapeDrawable) that also takes its shape as an
 * OperationFactory.
 */
public final class ChannelValueB extends MaterialShapeDrawable {

    public ChannelValueB() {
        super();
    }

    public void setShapeAppearanceModel(OperationFactory shape) {
        // Uses the model that the factory built once at its construction.
        setShapeAppearanceModel(shape.model);
    }
}

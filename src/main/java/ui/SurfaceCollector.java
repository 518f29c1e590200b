/*
 * Invoked with four boxed Integers. It reads the display rotation from the owner's window manager,
 * builds a ViewSize each for the measured size and the maximum size, and sets both in a
 * ViewConfiguration2 on owner.viewSizeState, which replaces the previous value.
 */
package ui;

import app.camera3.ViewConfiguration2;
import app.camera3.ViewConfigurationProvider;
import app.camera3.ViewSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Preview size listener of the camera preview layout: publishes the measured preview size, the
 * largest size available to the preview and the display rotation (in degrees) on the provider's
 * view size state.
 */
public final class SurfaceCollector implements Function4<Object, Object, Object, Object, Object> {
    public final ViewConfigurationProvider owner;
    public final int arity;

    public SurfaceCollector(ViewConfigurationProvider owner, int arity) {
        this.owner = owner;
        this.arity = arity;
    }

    /**
     * Arguments: preview width, preview height, maximum width, maximum height.
     */
    @Override
    public Object invoke(Object width, Object height, Object maxWidth, Object maxHeight) {
        // getRotation returns one of the Surface.ROTATION_ constants, 0 to 3; multiplying by 90
        // gives degrees, e.g. ROTATION_90 (1) gives 90.
        int rotation = this.owner.windowManager.getDefaultDisplay().getRotation() * 90;
        // Each argument must be an Integer, or the cast throws ClassCastException.
        ViewSize viewSize = new ViewSize((Integer) width, (Integer) height, rotation);
        ViewSize maxViewSize = new ViewSize((Integer) maxWidth, (Integer) maxHeight, rotation);
        this.owner.viewSizeState.setValue(new ViewConfiguration2(viewSize, maxViewSize, rotation));
        return Unit.INSTANCE;
    }
}

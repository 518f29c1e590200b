/*
 * Singleton Function2 adapted from ModelProviderSource.getModel. invoke casts its first argument
 * to ModelProviderSource and returns that object's model, ignoring the second argument.
 */
package app.capture.controls2;

import devices.ModelProviderSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class ToValueMapper extends AdaptedFunctionReference implements Function2 {
    public static final ToValueMapper INSTANCE = new ToValueMapper();

    /** A reference to ModelProviderSource.getModel adapted to a suspend call (flag 4). */
    private ToValueMapper() {
        super(2, ModelProviderSource.class, "getModel", "getModel()Ldevices/DeviceModel;", 4);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ModelProviderSource modelProviderSource = (ModelProviderSource) o;
        return modelProviderSource.getModel();
    }
}

package app.coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.AdaptedFunctionReference;

import model.ModelProviderSource;

// Function reference that reads the value of a ModelProviderSource.
public final class DeviceBridgeLambda extends AdaptedFunctionReference implements Function2 {
    /**
     * Stateless, so one shared instance serves every caller; the second argument is ignored.
     */
    public static final DeviceBridgeLambda instance = new DeviceBridgeLambda();

    /** A reference to ModelProviderSource.provide adapted to a suspend call (flag 4). */
    private DeviceBridgeLambda() {
        super(2, ModelProviderSource.class, "provide", "provide()Ljava/lang/Object;", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModelProviderSource) obj).provide();
    }
}

package app.capture.controls2;

import models.ModelProviderSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * A shared, stateless mapper that ignores its second argument and returns what the source
 * provides.
 */
public final class ToValueMapper extends AdaptedFunctionReference implements Function2 {
    public static final ToValueMapper INSTANCE = new ToValueMapper();

    @Override
    public final Object invoke(Object o, Object o2) {
        ModelProviderSource modelProviderSource = (ModelProviderSource) o;
        return modelProviderSource.provide();
    }
}

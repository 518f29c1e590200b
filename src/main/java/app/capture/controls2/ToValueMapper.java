package app.capture.controls2;

import models.ModelProviderSource;

/**
 * A shared, stateless mapper that ignores its second argument and returns what the source
 * provides.
 */
public final class ToValueMapper extends lh.a_2 implements kh.e {
    public static final ToValueMapper INSTANCE = new ToValueMapper();

    @Override
    public final Object z(Object o, Object o2) {
        ModelProviderSource modelProviderSource = (ModelProviderSource) o;
        return modelProviderSource.provide();
    }
}

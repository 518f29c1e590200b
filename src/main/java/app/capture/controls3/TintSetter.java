/*
 * Singleton function reference that sets the tint on a WhiteBalanceControl. SliderConfiguration's
 * tint branch passes INSTANCE to xf.b_2.p0.
 */
package app.capture.controls3;

import config.ColorPair;
import exposure.WhiteBalanceControl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TintSetter extends FunctionReferenceImpl implements Function2 {

    public static final TintSetter INSTANCE = new TintSetter();

    public TintSetter() {
        super(2, WhiteBalanceControl.class, "setTint", "setTint(I)V", 0);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        WhiteBalanceControl whiteBalanceControl = (WhiteBalanceControl) receiver;
        // The argument arrives boxed and is unboxed through Number, so a null argument fails here
        // with NullPointerException before the receiver check runs.
        int i = ((Number) argument).intValue();
        Intrinsics.checkNotNullParameter(whiteBalanceControl, "p0");
        // As with the colour temperature setter, the new pair comes from wbFlow's current value
        // and is written to wbSetting.
        whiteBalanceControl.wbSetting.setValue(
                ColorPair.copy(
                        (ColorPair) whiteBalanceControl.wbFlow.getValue(),
                        null,
                        i,
                        1));
        return Unit.INSTANCE;
    }
}

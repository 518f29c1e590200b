/*
 * Singleton function reference that sets the colour temperature on a WhiteBalanceControl.
 * SliderConfiguration hands INSTANCE to xf.b_2.p0 in its colour temperature branch.
 */
package app.capture.controls3;

import config.ColorPair;
import exposure.WhiteBalanceControl;
import temperature.Kelvin;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ColorTemperatureSetter extends FunctionReferenceImpl implements Function2 {

    public static final ColorTemperatureSetter INSTANCE = new ColorTemperatureSetter();

    public ColorTemperatureSetter() {
        super(2, WhiteBalanceControl.class, "setColorTemperature",
                "setColorTemperature(Lcom/renrirel/model/light/ColorTemperature;)V", 0);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        WhiteBalanceControl whiteBalanceControl = (WhiteBalanceControl) receiver;
        Kelvin kelvin = (Kelvin) argument;
        // Either null argument fails here, before anything is read or written.
        Intrinsics.checkNotNullParameter(whiteBalanceControl, "p0");
        Intrinsics.checkNotNullParameter(kelvin, "p1");
        // The new pair is derived from wbFlow's current value rather than built from scratch, so
        // whatever ColorPair.copy carries over from it is kept. The result is written to
        // wbSetting, not to wbFlow.
        whiteBalanceControl.wbSetting.setValue(
                ColorPair.copy(
                        (ColorPair) whiteBalanceControl.wbFlow.getValue(),
                        kelvin,
                        0, 2));
        // Returns Unit because the referenced setter returns void.
        return Unit.INSTANCE;
    }
}

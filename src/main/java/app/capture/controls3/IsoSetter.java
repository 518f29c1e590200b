/*
 * Singleton two-argument function reference that writes an Iso into an IsoControl's exposure
 * settings. SliderConfiguration's default branch hands INSTANCE to xf.b_2.p0.
 */
package app.capture.controls3;

import app.exposure.Iso;
import exposure.IsoControl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IsoSetter extends FunctionReferenceImpl implements Function2 {

    public static final IsoSetter INSTANCE = new IsoSetter();

    public IsoSetter() {
        super(2, IsoControl.class, "setIso", "setIso(Lcom/renrirel/camera/configuration/Iso;)V", 0);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        IsoControl isoControl = (IsoControl) receiver;
        Iso iso = (Iso) argument;
        Intrinsics.checkNotNullParameter(isoControl, "p0");
        Intrinsics.checkNotNullParameter(iso, "p1");
        // The value is written straight to isoSetting with no range check. Both arguments were
        // null-checked just above.
        isoControl.exposureSetting.isoSetting.setValue(iso);
        return Unit.INSTANCE;
    }
}

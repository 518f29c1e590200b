package app.capture.controls3;

import app.exposure.Iso;
import exposure.IsoControl;

/**
 * Function object that writes an Iso value to the ISO state of an IsoControl.
 */
public final class IsoSetter extends lh.h_2 implements kh.e {

    public static final IsoSetter INSTANCE = new IsoSetter();

    public IsoSetter() {
        super(2, IsoControl.class, "setIso", "setIso(Lcom/renrirel/camera/configuration/Iso;)V", 0);
    }

    @Override
    public final Object z(Object receiver, Object argument) {
        IsoControl isoControl = (IsoControl) receiver;
        Iso iso = (Iso) argument;
        xf.b_2.z(isoControl, "p0");
        xf.b_2.z(iso, "p1");
        // Replaces the stored ISO outright. Only the value passed in is used.
        isoControl.exposureSetting.iso.setValue(iso);
        return zg.r_2.a;
    }
}

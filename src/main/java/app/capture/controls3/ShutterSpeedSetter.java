package app.capture.controls3;

import config.Bucket;
import exposure.ShutterControl;

/**
 * Function object that writes a Bucket as the shutter speed of a ShutterControl.
 */
public final class ShutterSpeedSetter extends lh.h_2 implements kh.e {

    public static final ShutterSpeedSetter INSTANCE = new ShutterSpeedSetter();

    public ShutterSpeedSetter() {
        super(2, ShutterControl.class, "setShutterSpeed",
                "setShutterSpeed(Lcom/renrirel/camera/configuration/ShutterSpeed;)V", 0);
    }

    @Override
    public final Object z(Object receiver, Object argument) {
        ShutterControl shutterControl = (ShutterControl) receiver;
        Bucket bucket = (Bucket) argument;
        xf.b_2.z(shutterControl, "p0");
        xf.b_2.z(bucket, "p1");
        // Replaces the stored shutter speed with the given bucket.
        shutterControl.exposureSetting.shutterSpeed.setValue(bucket);
        return zg.r_2.a;
    }
}

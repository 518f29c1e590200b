/*
 * Singleton function reference that stores a Bucket as the shutter setting of a ShutterControl.
 * SliderConfiguration's shutter branch passes INSTANCE to xf.b_2.p0.
 */
package app.capture.controls3;

import rb.Bucket;
import exposure.ShutterControl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShutterSpeedSetter extends FunctionReferenceImpl implements Function2 {

    public static final ShutterSpeedSetter INSTANCE = new ShutterSpeedSetter();

    public ShutterSpeedSetter() {
        super(2, ShutterControl.class, "setShutterSpeed",
                "setShutterSpeed(Lcom/renrirel/camera/configuration/ShutterSpeed;)V", 0);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        ShutterControl shutterControl = (ShutterControl) receiver;
        Bucket bucket = (Bucket) argument;
        Intrinsics.checkNotNullParameter(shutterControl, "p0");
        Intrinsics.checkNotNullParameter(bucket, "p1");
        // The Bucket is set directly on shutterSetting, with no conversion or range check. A null
        // receiver or argument is rejected just above, before the write.
        shutterControl.exposureSetting.shutterSetting.setValue(bucket);
        return Unit.INSTANCE;
    }
}

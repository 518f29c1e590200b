/*
 * Singleton two-argument function that reads a boolean preference by key and yields false when the
 * key is absent. RawCaptureStateStore passes INSTANCE to PreferenceFlow to read raw_capture_state.
 */
package app.capture.camera;

import android.content.SharedPreferences;

import app.flow.ColorInterpolator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanOrFalseReader extends FunctionReferenceImpl implements Function2 {

    public static final BooleanOrFalseReader INSTANCE = new BooleanOrFalseReader();

    public BooleanOrFalseReader() {
        super(2, ColorInterpolator.class, "getBooleanOrFalse", "getBooleanOrFalse(Landroid/content/SharedPreferences;Ljava/lang/String;)Z", 1);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        SharedPreferences sharedPreferences = (SharedPreferences) receiver;
        String str = (String) argument;
        Intrinsics.checkNotNullParameter(sharedPreferences, "p0");
        Intrinsics.checkNotNullParameter(str, "p1");
        // The false default covers a key that was never written. The Boolean is boxed because
        // invoke returns Object.
        return sharedPreferences.getBoolean(str, false);
    }
}

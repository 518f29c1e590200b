package app.capture.camera;

import android.content.SharedPreferences;

import app.flow.ColorInterpolator;

/**
 * Reads a boolean preference and returns false when the key is absent.
 */
public final class BooleanOrFalseReader extends lh.h_2 implements kh.e {

    public static final BooleanOrFalseReader INSTANCE = new BooleanOrFalseReader();

    public BooleanOrFalseReader() {
        super(2, ColorInterpolator.class, "getBooleanOrFalse", "getBooleanOrFalse(Landroid/content/SharedPreferences;Ljava/lang/String;)Z", 1);
    }

    @Override
    public final Object z(Object receiver, Object argument) {
        SharedPreferences sharedPreferences = (SharedPreferences) receiver;
        String str = (String) argument;
        xf.b_2.z(sharedPreferences, "p0");
        xf.b_2.z(str, "p1");
        // The default of false means a key that was never written reads as false.
        return sharedPreferences.getBoolean(str, false);
    }
}

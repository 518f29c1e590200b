/*
 * Two-argument function object, shared as a single instance, that reads a string preference and
 * returns the empty string when it is absent or null.
 */
package app.devicemanagement;

import app.prefs.MathUtils;
import app.prefs.Preferences;
import app.prefs.PreferencesImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class StringOrEmptyReader extends FunctionReferenceImpl implements Function2 {

    public static final StringOrEmptyReader instance = new StringOrEmptyReader();

    public StringOrEmptyReader() {
        super(2, MathUtils.class, "getStringOrEmpty", "getStringOrEmpty(Lcom/renrirel/preferences/Preferences;Ljava/lang/String;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object invoke(Object receiver, Object keyArg) {
        Preferences preferences = (Preferences) receiver;
        String str = (String) keyArg;
        Intrinsics.checkNotNullParameter(preferences, "p0");
        Intrinsics.checkNotNullParameter(str, "p1");
        // Reads the underlying shared preferences directly, so the receiver must be a
        // PreferencesImpl; a missing key yields the default empty string.
        String value = ((PreferencesImpl) preferences).sharedPreferences.getString(str, "");
        if (value == null) {
            return "";
        }
        return value;
    }
}

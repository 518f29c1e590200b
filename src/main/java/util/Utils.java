/*
 * Static Java wrappers over Kotlin's Intrinsics null and lateinit checks, plus a text binding that
 * hands on to MathUtils.bindText.
 */
package util;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.prefs.MathUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and lateinit failures of compiled Kotlin code, handed on to Kotlin's Intrinsics.
 */
public final class Utils {
    private Utils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws when value is null, with name in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        // The same check for the result of an expression, such as a platform call's return value,
        // with expression as its text.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Throws the UninitializedPropertyAccessException of a lateinit property read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        // Always throws, so no code after a call to this method runs.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * The view shows the text of the live value, for as long as owner is active.
     */
    public static void bindText(TextView view, LifecycleOwner owner, LiveData text) {
        MathUtils.bindText(view, owner, text);
    }
}

/*
 * Converts numbers into the text forms of Exif rational tags and sets a tag only when it is
 * missing. toRationalString fixes the denominator at 1024 and truncates; toApexString first maps a
 * value to twice its base-2 log.
 */
package app.device.metadata;

import android.util.Rational;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import exif.ChannelValueA;

import constants.LogConstants;

import checks.Preconditions;

public abstract class ExifUtilKt {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static final String toRationalString(Number number) {
        double value = number.doubleValue();
        int denominator = 1024;
        // The cast truncates toward zero, so 3.0 gives Rational(3072, 1024) and precision is
        // limited to 1/1024.
        String string = new Rational((int) (value * denominator), denominator).toString();
        Preconditions.checkExpressionNotNull(string, "Rational((toDouble() * 1\u2026toInt(), 1024).toString()");
        return string;
    }

    public static final String toApexString(float value) {
        // Computes 2·ln(value)/LogConstants.ln2; a value of 1 gives 0 and a value of 4 gives 4.
        return toRationalString((float) 2 * (float) (Math.log(value) / LogConstants.ln2));
    }

    public static final void setIfAbsent(ChannelValueA exif, String tag, String value) {
        if (exif.getAttribute(tag) == null) {
            exif.setAttribute(tag, value);
        }
    }
}

/*
 * Parses the strings that ExifUtilKt.toApexString and toRationalString produce back into Rational
 * values with Rational.parseRational and compares them as fractions. So 4.5 in 1024ths, 4608/1024,
 * is checked against 9/2.
 */
package app.device.metadata;

import static org.junit.Assert.assertEquals;

import android.util.Rational;
import org.junit.Test;

/**
 * The tag values that writeMetadata builds with ExifUtilKt: ApertureValue/MaxApertureValue are the
 * APEX value 2*log2(f-number), and every such rational (also FocalLength, ShutterSpeedValue) is
 * kept in 1/1024 steps, cut toward zero rather than rounded.
 */
public class ExifApexRuleTest {
    private static Rational r(int numerator, int denominator) {
        return new Rational(numerator, denominator);
    }

    @Test
    public void apertureIsTwiceLog2AndRationalsAreCutTo1024ths() {
        // f/4 gives 2 × log2(4) = 4, and f/1 gives 2 × log2(1) = 0.
        assertEquals(r(4, 1), Rational.parseRational(ExifUtilKt.toApexString(4f)));
        assertEquals(r(0, 1), Rational.parseRational(ExifUtilKt.toApexString(1f)));
        // 2*log2(2.8) = 2.9709...; 2.9709 * 1024 = 3042.2 -> 3042/1024.
        assertEquals(r(3042, 1024), Rational.parseRational(ExifUtilKt.toApexString(2.8f)));

        assertEquals(r(9, 2), Rational.parseRational(ExifUtilKt.toRationalString(4.5f)));
        // 1.99999 × 1024 = 2047.99, which is cut to 2047 rather than rounded to 2048.
        assertEquals(r(2047, 1024), Rational.parseRational(ExifUtilKt.toRationalString(1.99999)));
        // −2.9999 × 1024 = −3071.9, which is cut toward zero to −3071, not −3072.
        assertEquals(r(-3071, 1024), Rational.parseRational(ExifUtilKt.toRationalString(-2.9999)));
    }
}

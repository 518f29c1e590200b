/*
 * Function that turns a TotalCaptureResult into a three-component Vector3 taken from the sensor's
 * neutral color point. It returns null when the key is absent, when the array does not have
 * exactly three entries, or when any entry has a zero numerator or a zero denominator. Otherwise
 * each rational is converted to a double and kept in channel order.
 */
package camera.color2;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Rational;

import checks.Preconditions;

import kotlin.collections.CollectionsKt;

import vectors.Vector3;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class WhitePointExtractor implements Function1 {

    @Override
    public final Object invoke(Object p) {
        TotalCaptureResult result = (TotalCaptureResult) p;
        Preconditions.checkNotNull(result, "result");
        Vector3 whitePointVector = null;
        Rational[] whitePoint = (Rational[]) result.get(CaptureResult.SENSOR_NEUTRAL_COLOR_POINT);

        if (whitePoint != null && whitePoint.length == 3) {
            boolean hasZero = false;
            Rational[] values = whitePoint;
            int length = whitePoint.length;

            for (int i = 0; i < length; ++i) {
                Rational rational = values[i];
                // A zero numerator would give that channel a neutral value of zero, so the whole
                // point is rejected before any conversion.
                if (rational.getNumerator() == 0) {
                    hasZero = true;
                    break;
                }
            }

            if (!hasZero) {
                hasZero = false;
                values = whitePoint;
                length = whitePoint.length;

                for (int i = 0; i < length; ++i) {
                    Rational rational = values[i];
                    // Zero denominators are checked in a separate pass; Rational.doubleValue would
                    // give infinity or NaN for them, so such points are rejected before
                    // conversion.
                    if (rational.getDenominator() == 0) {
                        hasZero = true;
                        break;
                    }
                }

                if (!hasZero) {
                    values = whitePoint;
                    List components = new ArrayList(whitePoint.length);

                    for (int i = 0; i < whitePoint.length; ++i) {
                        Rational rational = values[i];
                        // For example, a point of 1/2, 1/1 and 3/4 becomes the vector 0.5, 1.0 and
                        // 0.75.
                        double component = rational.doubleValue();
                        components.add(component);
                    }

                    double[] vector = CollectionsKt.toDoubleArray(components);
                    whitePointVector = new Vector3(vector);
                }
            }
        }

        return whitePointVector;
    }
}

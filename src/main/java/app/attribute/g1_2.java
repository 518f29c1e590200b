/*
 * A static forwarder with no instances. D removes the common leading indent and any blank first
 * and last lines.
 */
package app.attribute;

import kotlin.text.StringsKt;

/** The name QuavatiaEstimate uses for the Kotlin stdlib's StringsKt (D is trimIndent). */
public final class g1_2 {

    private g1_2() {
    }

    public static String D(String text) {
        return StringsKt.trimIndent(text);
    }
}

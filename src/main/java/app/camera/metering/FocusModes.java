/*
 * Holds the three mode values, 2, 3 and 4, that AfModeLambda accepts.
 */
package app.camera.metering;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class FocusModes {
    public static final List modes = CollectionsKt.listOf(new Integer[]{2, 3, 4});
}

/*
 * Holds the two state values, 2 and 3, that AwbConvergedLambda accepts.
 */
package app.camera.metering;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class AwbTriggerModes {
    public static final List triggerModes = CollectionsKt.listOf(new Integer[]{2, 3});
}

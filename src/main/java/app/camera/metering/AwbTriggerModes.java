package app.camera.metering;

import java.util.List;

public abstract class AwbTriggerModes {
    /**
     * AWB state values that AwbConvergedLambda treats as finished.
     */
    public static final List triggerModes = ki.k_2.E(new Integer[]{2, 3});
}

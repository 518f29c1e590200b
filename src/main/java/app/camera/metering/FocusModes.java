package app.camera.metering;

import java.util.List;

public abstract class FocusModes {
    /**
     * AF mode values that AfModeLambda accepts; the order does not matter.
     */
    public static final List modes = ki.k_2.E(new Integer[]{2, 3, 4});
}

/*
 * A mutable holder for the last TTL camera configuration and white balance. Both fields start
 * null, and the getters return whatever was last assigned, with no copying or synchronisation.
 */
package app.capture.camera;

import config.ColorPair;
import exposurestate.StateHolder;
import exposure.ExposureRangeHolder;
import exposure.WhiteBalanceProvider;

public final class LastTtlConfigurationStore implements ExposureRangeHolder, WhiteBalanceProvider {
    public StateHolder lastTtlCameraConfiguration;
    public ColorPair lastTtlWhiteBalance;

    @Override
    public final ColorPair getWhiteBalance() {
        return this.lastTtlWhiteBalance;
    }

    @Override
    public final StateHolder getRange() {
        return this.lastTtlCameraConfiguration;
    }
}

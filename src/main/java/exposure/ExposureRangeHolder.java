/*
 * Gives access to a range held as a StateHolder.
 */
package exposure;

import exposurestate.StateHolder;

public interface ExposureRangeHolder {
    StateHolder getRange();
}

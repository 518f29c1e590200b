package exposure;

import colors.StateHolder;

/**
 * Supplies the current exposure range holder.
 */
public interface ExposureRangeHolder {
    StateHolder getRange();
}

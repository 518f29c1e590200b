/*
 * Has a single accessor whose Flow collectors read to follow a head's current capability group.
 */
package capabilities;

import kotlinx.coroutines.flow.Flow;

/**
 * Something that holds the capabilities of one flash head and exposes them as a flow of its
 * current capability group.
 */
public interface CapabilityHolder {
    Flow getState();
}

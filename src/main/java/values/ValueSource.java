/*
 * Offers a readable value as a Flow, without extending capabilities.Capability.
 */
package values;

import kotlinx.coroutines.flow.Flow;

/**
 * A capability that offers a value to read as a flow (the device name, for one).
 */
public interface ValueSource {

    Flow getValue();
}

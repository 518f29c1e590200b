/*
 * Lets a capability expose its current value as a Flow for callers to collect.
 */
package values;

import kotlinx.coroutines.flow.Flow;

/**
 * Something whose current value can be followed as a flow.
 */
public interface ValueSink extends capabilities.Capability {

    Flow getValue();
}

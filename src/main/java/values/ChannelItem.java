package values;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A channel's switchable item (its video light): a value can be set from the app or emitted into
 * it as a flow collector.
 */
public interface ChannelItem extends FlowCollector, NameSetter {
}

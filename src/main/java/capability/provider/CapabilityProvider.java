package capability.provider;

import capabilities.CapabilityGroup;

/**
 * A capability group that one capability provider serves, as LambdaFunction 3 and 17 tell it from a
 * device's own group.
 */
public interface CapabilityProvider extends CapabilityGroup {
}

package model;

/**
 * The name sync.SourceItem and flow2.StateLambda use for capabilities.Capability, one capability
 * of a connected device.
 */
public interface Capability extends capabilities.Capability {
}

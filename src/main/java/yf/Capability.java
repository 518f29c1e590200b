package yf;

/**
 * The name app.loader.ChannelValue uses for capabilities.Capability,
 * one capability of a connected device.
 */
public interface Capability extends capabilities.Capability {
}

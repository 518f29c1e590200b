package channels;

/**
 * A light channel of a green kind.
 */
public final class GreenChannel implements ChannelModel {
}

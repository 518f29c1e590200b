package channels;

/**
 * A light channel of an ultraviolet kind.
 */
public final class UvChannel implements ChannelModel {
}

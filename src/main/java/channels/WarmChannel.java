package channels;

/**
 * A light channel of a warm-white kind.
 */
public final class WarmChannel implements ChannelModel {
}

package channels;

/**
 * A light channel of a white kind.
 */
public final class WhiteChannel implements ChannelModel {
}

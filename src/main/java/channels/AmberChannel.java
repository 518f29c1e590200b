package channels;

/**
 * A light channel of an amber kind.
 */
public final class AmberChannel implements ChannelModel {
}

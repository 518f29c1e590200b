package channels;

/**
 * A light channel of a blue kind.
 */
public final class BlueChannel implements ChannelModel {
}

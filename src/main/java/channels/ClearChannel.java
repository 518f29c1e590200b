package channels;

/**
 * A light channel of a clear (unfiltered) kind.
 */
public final class ClearChannel implements ChannelModel {
}

package channels;

/**
 * A light channel of an infrared kind.
 */
public final class IrChannel implements ChannelModel {
}

package channels;

/**
 * The kind of a device light channel (white, warm, coloured, IR, UV…), by which its energy
 * coefficient is chosen.
 */
public interface ChannelModel {
}

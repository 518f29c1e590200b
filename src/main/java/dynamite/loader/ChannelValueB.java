/*
 * A mutable static int with no accessors; like any static int field, it starts at 0.
 */
package dynamite.loader;

/**
 * Shared counter from which each new outgoing message takes its sequence number.
 */
public final class ChannelValueB {
    /**
     * The next sequence number; OutgoingMessage keeps it within 0 to 239.
     */
    public static int counter;

    private ChannelValueB() {
    }
}

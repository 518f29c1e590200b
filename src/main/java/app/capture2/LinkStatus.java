/*
 * Holds one timestamp fixed at construction; with no equals defined, two instances compare by
 * identity.
 */
package app.capture2;

/**
 * Result of a frame capture callback's start: the sensor timestamp at which the capture began.
 */
public final class LinkStatus {
    public final long timestamp;

    public LinkStatus(long timestamp) {
        this.timestamp = timestamp;
    }
}

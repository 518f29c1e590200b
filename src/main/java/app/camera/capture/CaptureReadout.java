/*
 * Holds one capture's timing figures in final fields, set once. The constructors only store their
 * arguments, with no checks, so nulls and any relation between the durations pass through
 * unchanged; Frame is the same kind of holder for each of the two frames compared.
 */
package app.camera.capture;

import timing.Duration;

/**
 * Timing readout of one calibration capture, as the capture timing report prints it: the shutter
 * (value), the frame that carried it (current) and the frame before it (reference), the frame
 * error (delta) and the delay (limit).
 */
public final class CaptureReadout {
    public final Duration value;
    public final Frame current;
    public final Frame reference;
    public final Duration delta;
    public final Duration limit;

    public CaptureReadout(Duration value, Frame current, Frame reference, Duration delta, Duration limit) {
        this.value = value;
        this.current = current;
        this.reference = reference;
        this.delta = delta;
        this.limit = limit;
    }

    /**
     * One frame's timing: raw (low) and output (high) frame duration, its shutter (value) and its
     * offset.
     */
    public static final class Frame {
        public final Duration low;
        public final Duration high;
        public final Duration value;
        public final Duration offset;

        public Frame(Duration low, Duration high, Duration value, Duration offset) {
            this.low = low;
            this.high = high;
            this.value = value;
            this.offset = offset;
        }
    }
}

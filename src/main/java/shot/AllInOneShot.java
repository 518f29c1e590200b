/*
 * Holds a frame count, start and end timestamps and a clock for one shot.
 */
package shot;

import time.Timestamp;

/**
 * A shot whose frames all fall into one exposure: how many, and when it starts and ends on its clock.
 */
public final class AllInOneShot {
    /**
     * The number of frames in the shot.
     */
    public final int count;
    public final Timestamp startTime;
    public final Timestamp endTime;
    /**
     * The clock that startTime and endTime are read against.
     */
    public final Timestamp clock;

    public AllInOneShot(int count, Timestamp startTime, Timestamp endTime, Timestamp clock) {
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.clock = clock;
    }
}

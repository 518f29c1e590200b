/*
 * Base frame type; each subclass passes its fixed ackable flag here once.
 */
package protocol;

public abstract class Frame {

    public final boolean ackable;

    public Frame(boolean z) {
        this.ackable = z;
    }
}

/*
 * Pairs one raw clock reading with the time source that produced it.
 */
package timing;

public final class TimeMark {
    public final long reading;
    public final AbstractTimeSource source;

    public TimeMark(long reading, AbstractTimeSource source) {
        this.reading = reading;
        this.source = source;
    }
}

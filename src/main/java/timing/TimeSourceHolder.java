/*
 * Singleton that takes time marks from the nanosecond source. markNow reads System.nanoTime once
 * and wraps that reading with the source, and toString defers to the source.
 */
package timing;

public final class TimeSourceHolder {
    public static final TimeSourceHolder INSTANCE = new TimeSourceHolder();
    public final NanoTimeSource source = NanoTimeSource.instance;

    public final TimeMark markNow() {
        NanoTimeSource nanoTimeSource = source;
        long nanoTime = System.nanoTime();
        return new TimeMark(nanoTime, nanoTimeSource);
    }

    @Override
    public final String toString() {
        return source.toString();
    }
}

package rb;

/**
 * A shutter speed as the exposure settings hold it: a value ordered by its duration.
 */
public interface Bucket extends Comparable {
}

package hashing;

/**
 * Steps of the data-class hash: add one field's hash to the running result, then multiply.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * Returns (result + value.hashCode()) * factor.
     */
    public static int combine(Object value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    /**
     * Returns (result + Integer.hashCode(value)) * factor.
     */
    public static int combine(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /**
     * Returns (result + Double.hashCode(value)) * factor.
     */
    public static int mixDouble(double value, int result, int factor) {
        return (result + Double.hashCode(value)) * factor;
    }
}

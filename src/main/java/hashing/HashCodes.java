/*
 * Static steps for building a hash one field at a time. Each step turns a value into an int hash
 * and hands it to Strings.fold with the running result and the factor.
 */
package hashing;

import text.Strings;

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
        // A null value throws NullPointerException from hashCode.
        return Strings.fold(value.hashCode(), result, factor);
    }

    /**
     * Returns (result + Integer.hashCode(value)) * factor.
     */
    public static int combine(int value, int result, int factor) {
        // Integer.hashCode returns the int itself, so 7 hashes to 7.
        return Strings.fold(Integer.hashCode(value), result, factor);
    }

    /**
     * Returns (result + Double.hashCode(value)) * factor.
     */
    public static int mixDouble(double value, int result, int factor) {
        // Double.hashCode folds the value's 64 bits into 32, so 0.0 and -0.0 hash differently.
        return Strings.fold(Double.hashCode(value), result, factor);
    }
}

/*
 * Holds UPC/EAN guard and digit bar-width tables and the check-digit arithmetic. The static
 * initializer builds fullPatterns from leftPatterns when the class loads. isValidChecksum removes
 * the last character and compares it with computeChecksum over the rest. computeChecksum rejects
 * any non-digit by throwing a stackless exception.
 */
package barcode;

import app.camera.core.CachedStacklessException;
import app.camera.core.StacklessException;

import config.ConfigSelector;

public abstract class UpcEanChecksum {
    public static final int[] startGuardWidths = {1, 1, 1};
    public static final int[] middleGuardWidths = {1, 1, 1, 1, 1};
    public static final int[] endGuardWidths = {1, 1, 1, 1, 1, 1};
    public static final int[][] leftPatterns = {new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
    /**
     * Twenty entries: indexes 0 to 9 hold the same array objects as leftPatterns, and 10 to 19 are
     * new arrays filled in the static block.
     */
    public static final int[][] fullPatterns = new int[20][];

    static {
        // The second half holds the left patterns reversed.
        System.arraycopy(leftPatterns, 0, fullPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] param = leftPatterns[i - 10];
            int[] reversed = new int[param.length];
            for (int j = 0; j < param.length; j++) {
                reversed[j] = param[param.length - j - 1];
            }
            fullPatterns[i] = reversed;
        }
    }

    public static boolean isValidChecksum(CharSequence params) {
        int length = params.length();
        // An empty input has no check digit, so it returns false before subSequence would be
        // called with -1.
        if (length == 0) {
            return false;
        }
        int paramLengthMinusOne = length - 1;
        // A non-digit last character makes Character.digit return -1, which never equals a
        // computed 0 to 9 value, so the result is false.
        int lastDigit = Character.digit(params.charAt(paramLengthMinusOne), 10);
        CharSequence paramsWithoutLast = params.subSequence(0, paramLengthMinusOne);
        return computeChecksum(paramsWithoutLast) == lastDigit;
    }

    // Computes the UPC/EAN check digit: digits at odd positions from the right count three times.
    public static int computeChecksum(CharSequence s) {
        try {
            int sum = 0;
            // Steps right to left from the last character, taking every second one; these digits
            // get weight three.
            for (int i = s.length() - 1; i >= 0; i -= 2) {
                int charDigit = s.charAt(i) - '0';
                if (charDigit < 0 || charDigit > 9) {
                    // Each non-digit throws the shared cached instance, unless the TESTING flag
                    // asks for a new one.
                    throw StacklessException.TESTING ? new CachedStacklessException() : CachedStacklessException.INSTANCE;
                }
                sum += charDigit;
            }
            int checkSum = sum * 3;
            for (int i2 = s.length() - 2; i2 >= 0; i2 -= 2) {
                int charDigit2 = s.charAt(i2) - '0';
                if (charDigit2 < 0 || charDigit2 > 9) {
                    throw StacklessException.TESTING ? new CachedStacklessException() : CachedStacklessException.INSTANCE;
                }
                checkSum += charDigit2;
            }
            // Subtracting from 1000 keeps the remainder non-negative while the weighted sum is at
            // most 1000; for "12": 2*3 + 1 = 7, and 993 % 10 gives check digit 3.
            return (1000 - checkSum) % 10;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including the stackless exception, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Converts a compressed UPC-E string into the longer UPC-A digit layout by putting back the zeros
 * that UPC-E drops. The sixth data digit decides where the zeros go. The class also holds two
 * static digit tables and extends the checksum helpers.
 */
package barcode;

public abstract class UpcEExpander extends UpcEanChecksum {
    public static final int[] offsetTable = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    public static final int[][] patternTable = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    // Expands a UPC-E string into its twelve-digit UPC-A form, keeping a trailing check digit if present.
    public static String expandUpcE(String upcE) {
        // Copies the six data digits after the leading digit; the input needs at least seven
        // characters or getChars throws.
        char[] sixDigits = new char[6];
        upcE.getChars(1, 7, sixDigits, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upcE.charAt(0));
        char lastDigit = sixDigits[5];
        // Example: "0123450" gives the digits 123450 and the 0 branch, producing 0 12 0 0000 345,
        // so "01200000345"; "0123453" gives 0 123 00000 45.
        switch (lastDigit) {
            case '0':
            case '1':
            case '2':
                result.append(sixDigits, 0, 2);
                result.append(lastDigit);
                result.append("0000");
                result.append(sixDigits, 2, 3);
                break;
            case '3':
                result.append(sixDigits, 0, 3);
                result.append("00000");
                result.append(sixDigits, 3, 2);
                break;
            case '4':
                result.append(sixDigits, 0, 4);
                result.append("00000");
                result.append(sixDigits[4]);
                break;
            default:
                result.append(sixDigits, 0, 5);
                result.append("0000");
                result.append(lastDigit);
                break;
        }
        // A check digit at index 7 is copied as it is; it is neither recomputed nor checked here.
        if (upcE.length() >= 8) {
            result.append(upcE.charAt(7));
        }
        return result.toString();
    }
}

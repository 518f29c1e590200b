/*
 * Abstract base that reports a fixed maximum of nine digits.
 */
package barcode;

import packets.PacketFactory;

public abstract class BarcodeBase {
    public final int getMaxDigits() {
        return 9;
    }
}

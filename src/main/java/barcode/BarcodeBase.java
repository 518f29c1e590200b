package barcode;

import packets.PacketFactory;

public abstract class BarcodeBase extends PacketFactory {
    @Override
    public final int getMaxDigits() {
        return 9;
    }
}

/*
 * Parses a UUID string and asks the link for the matching characteristic.
 */
package gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

import app.bluetooth.GattLink;

/**
 * GATT helpers: looks a connected link's characteristic up by its UUID string.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /**
     * The link's characteristic with this UUID, or null when no discovered service has it.
     */
    public static BluetoothGattCharacteristic characteristicOf(GattLink link, String uuid) {
        // UUID.fromString throws IllegalArgumentException for a malformed string before the link
        // is asked.
        return link.findCharacteristic(UUID.fromString(uuid));
    }
}

/*
 * Immutable device snapshot: product name, serial, energy as a double and temperature as an int.
 * Only serial is checked for null. Equality, hashing and toString use all four fields.
 */
package camera.capture2;

import checks.Preconditions;
import device.messages.DeviceUtils;

public final class DeviceInfo {
    public final String productName;
    public final String serial;
    public final double energy;
    public final int temperature;

    public final boolean equals(Object obj) {
        // Temperature is compared as a plain int, while energy goes through Preconditions.areEqual
        // as a boxed double.
        return this == obj ? true : !(obj instanceof DeviceInfo) ? false : !Preconditions.areEqual(productName, ((DeviceInfo)obj).productName) ? false : !Preconditions.areEqual(serial, ((DeviceInfo)obj).serial) ? false : !Preconditions.areEqual(energy, ((DeviceInfo)obj).energy) ? false : ((DeviceInfo)obj).temperature == temperature ? true : false;
    }

    public final int hashCode() {
        // The chain starts from productName.hashCode() times 31, folds in serial and energy
        // through DeviceUtils, and adds temperature last.
        int result = DeviceUtils.hashCombineString(serial, productName.hashCode() * 31, 31);
        result = DeviceUtils.hashCombineDouble(energy, result, 31);
        result += Integer.hashCode(temperature);
        return result;
    }

    public final String toString() {
        return (new StringBuilder("DeviceInfo(productName=")).append(productName).append(", serial=").append(serial).append(", energy=").append(energy).append(", temperature=").append(temperature).append(')').toString();
    }

    public DeviceInfo(String productName, String serial, double energy, int temperature) {
        super();
        Preconditions.checkNotNull(serial, "serial");
        this.productName = productName;
        this.serial = serial;
        this.energy = energy;
        this.temperature = temperature;
    }
}

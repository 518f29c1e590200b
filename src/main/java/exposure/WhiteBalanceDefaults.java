/*
 * The default white balance is 4500 K paired with 0.
 */
package exposure;

import config.ColorPair;
import temperature.Kelvin;

public abstract class WhiteBalanceDefaults {
    public static final ColorPair defaultKelvin = new ColorPair(new Kelvin(4500), 0);
}

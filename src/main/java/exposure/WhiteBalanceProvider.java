/*
 * Supplies the current white balance as a ColorPair.
 */
package exposure;

import config.ColorPair;

public interface WhiteBalanceProvider {
    ColorPair getWhiteBalance();
}

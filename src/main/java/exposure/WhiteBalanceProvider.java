package exposure;

import colors.ColorPair;

/**
 * Supplies the current white balance pair.
 */
public interface WhiteBalanceProvider {
    ColorPair getWhiteBalance();
}

package charging;

import device.messages.HssPercentage;

/**
 * Receives the charger speed setting that a flash reports.
 */
public interface ChargeListener {

    /**
     * @param speed the charger speed setting.
     */
    void accept(HssPercentage speed);
}

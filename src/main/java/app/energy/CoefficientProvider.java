package app.energy;

import channels.ChannelModel;

/**
 * Gives the energy coefficient of a light channel: the share of the flash's nominal energy that it
 * turns into light.
 */
public interface CoefficientProvider {

    /**
     * @param model the light channel.
     * @return the coefficient, e.g. 0.5 for a white channel.
     */
    double coefficientFor(ChannelModel model);
}

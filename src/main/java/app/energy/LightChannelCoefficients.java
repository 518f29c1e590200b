/*
 * Maps each supported light channel type to a fixed coefficient, for example a WarmChannel gives
 * 0.75 and a GreenChannel 0.3, and rejects any other model.
 */
package app.energy;

import channels.AmberChannel;
import channels.BlueChannel;
import channels.ChannelModel;
import channels.ClearChannel;
import channels.GreenChannel;
import channels.IrChannel;
import channels.UvChannel;
import channels.WarmChannel;
import channels.WhiteChannel;
import kotlin.jvm.internal.Intrinsics;

public final class LightChannelCoefficients implements CoefficientProvider {
  @Override
  public final double coefficientFor(ChannelModel model) {
    Intrinsics.checkNotNullParameter(model, "model");

    double coefficient;

    // The checks run in this order and the first match wins, so a model that matched several of
    // these types would get the earliest coefficient.
    if (model instanceof WarmChannel) {
      coefficient = 0.75d;
    } else if (model instanceof IrChannel) {
      coefficient = 0.015d;
    } else if (model instanceof BlueChannel) {
      coefficient = 0.4d;
    } else if (model instanceof GreenChannel) {
      coefficient = 0.3d;
    } else if (model instanceof AmberChannel) {
      coefficient = 0.6d;
    } else if (model instanceof UvChannel) {
      coefficient = 0.00052d;
    } else if (model instanceof ClearChannel) {
      coefficient = 0.007d;
    } else {
      // WhiteChannel is tested last; any model outside the eight types ends in an
      // IllegalArgumentException whose message includes the model's toString.
      if (!(model instanceof WhiteChannel)) {
        throw new IllegalArgumentException("Device light channel " + model + " is not supported");
      }

      coefficient = 0.5d;
    }
    return coefficient;
  }
}

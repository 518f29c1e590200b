/*
 * Creates two MutableStateFlows through ConfigSelector.wrapNullable. The first comes from a Kelvin
 * range of 1000 to 10000 inclusive with a step of 100, and the second from the inclusive integer
 * tint range of -150 to 150.
 */
package camera.color2;

import config.ConfigSelector;

import kotlinx.coroutines.flow.MutableStateFlow;

import collections.CollectionUtils;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import temperature.Kelvin;
import temperature.KelvinRange;

public final class WhiteBalanceParams {

    public final MutableStateFlow temperatureState;

    public final MutableStateFlow tintState;

    public WhiteBalanceParams() {
        super();
        ClosedRange temperatureRange = RangesKt.rangeTo(new Kelvin(1000),
                new Kelvin(10000));
        ClosedRange bounds = temperatureRange;
        KelvinRange temperatureSteps = new KelvinRange((Kelvin) bounds.getStart(),
                (Kelvin) bounds.getEndInclusive(), 100);
        temperatureState = (MutableStateFlow) ConfigSelector.wrapNullable(temperatureSteps);

        tintState = (MutableStateFlow) ConfigSelector.wrapNullable(new IntRange(-150, 150));
    }
}

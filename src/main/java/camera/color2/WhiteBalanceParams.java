package camera.color2;

import config.ConfigSelector;

import flows.ColorConfigSource;

import collections.CollectionUtils;

import ranges.BoundedRange;
import ranges.IntegerRange;
import ranges.ValueRange;

import temperature.Kelvin;
import temperature.KelvinRange;

public final class WhiteBalanceParams {

    public final ColorConfigSource temperatureState;

    public final ColorConfigSource tintState;

    public WhiteBalanceParams() {
        super();
        // Temperature bounds are 1000 K and 10000 K, stepped every 100 K.
        ValueRange temperatureRange = CollectionUtils.rangeTo(new Kelvin(1000),
                new Kelvin(10000));
        BoundedRange bounds = (BoundedRange) temperatureRange;
        KelvinRange temperatureSteps = new KelvinRange((Kelvin) bounds.start,
                (Kelvin) bounds.end, 100);
        temperatureState = (ColorConfigSource) ConfigSelector.wrapNullable(temperatureSteps);

        // Tint bounds are -150 and 150 in whole steps.
        tintState = (ColorConfigSource) ConfigSelector.wrapNullable(new IntegerRange(-150, 150));
    }
}

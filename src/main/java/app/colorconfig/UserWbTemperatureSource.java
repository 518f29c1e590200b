/*
 * FlashTemperatureSource backed by choices fixed at construction. getTemperatures maps each entry
 * of flashTemperatures to a Kelvin, taking the ambient temperature for an auto entry.
 * resolveUserWb returns the ambient pair for auto white balance or a new copy of the manual pair,
 * and returns at once without suspending. Neither method uses its flashes or factor argument.
 */
package app.colorconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import config.ColorPair;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import text.Strings;
import temperature.Kelvin;

public final class UserWbTemperatureSource implements FlashTemperatureSource {
    public final WbMode userWb;
    public final List flashTemperatures;
    public final ColorPair ambient;

    /**
     * ambient is not checked for null, unlike the other two arguments.
     */
    public UserWbTemperatureSource(List list, ColorPair colorPair, WbMode wbMode) {
        Intrinsics.checkNotNullParameter(list, "flashTemperatures");
        Intrinsics.checkNotNullParameter(wbMode, "userWb");
        this.flashTemperatures = list;
        this.ambient = colorPair;
        this.userWb = wbMode;
    }

    @Override
    public final List getTemperatures(List flashes, float factor) {
        Iterable<WbMode> temperatures = this.flashTemperatures;
        ArrayList l = new ArrayList(CollectionUtils.collectionSizeOrDefault(temperatures, 10));
        Iterator iterator = temperatures.iterator();
        while (iterator.hasNext()) {
            WbMode modeSettings = (WbMode) iterator.next();
            Kelvin temperature;
            if (modeSettings instanceof ManualWbMode) {
                temperature = (Kelvin) ((ManualWbMode) modeSettings).value;
            } else if (modeSettings instanceof AutoWbMode) {
                // An auto entry takes the ambient temperature, so ambient must be non-null
                // whenever flashTemperatures holds an AutoWbMode.
                temperature = this.ambient.temperature;
            } else {
                // Any WbMode other than the manual and auto variants throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            l.add(temperature);
        }
        return l;
    }

    @Override

    public final Object resolveUserWb(List list, float f, Continuation continuation) {
        ColorPair colorPair;
        WbMode wbMode = this.userWb;
        if (wbMode instanceof AutoWbMode) {
            // The stored ambient object itself is returned, so it may be null.
            colorPair = this.ambient;
        } else if (wbMode instanceof ManualWbMode) {
            colorPair = (ColorPair) ((ManualWbMode) wbMode).value;
            // A new ColorPair with the same temperature and tint is returned rather than the
            // instance held in userWb.
            colorPair = new ColorPair(colorPair.temperature, colorPair.tint);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return colorPair;
    }
}

/*
 * Adds no behaviour: each constructor forwards its arguments to the matching
 * WhiteBalanceSliderModel constructor, so the slider's source is fixed at construction. That
 * source is a flow, or a context with a contrast or warmth source.
 */
package flash;

import android.content.Context;

import app.devices2.WhiteBalanceSliderModel;
import app.loader.ContrastSource;
import app.loader.WarmthSource;
import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for WhiteBalanceSliderModel: the flash colour temperature
 * slider, or the contrast or warmth effect slider.
 */
public class FlashAdjuster extends WhiteBalanceSliderModel {

    public FlashAdjuster(Flow source) {
        super(source);
    }

    public FlashAdjuster(Context context, ContrastSource source) {
        super(context, source);
    }

    public FlashAdjuster(Context context, WarmthSource source) {
        super(context, source);
    }
}

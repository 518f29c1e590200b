/*
 * Adds no behaviour of its own; its one constructor passes the context and picker flow straight to
 * FlashSliderModel.
 */
package flash;

import android.content.Context;

import app.devices2.FlashSliderModel;
import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for FlashSliderModel: the flash power slider.
 */
public class FlashPowerAdjuster extends FlashSliderModel {

    public FlashPowerAdjuster(Context context, Flow picker) {
        super(context, picker);
    }
}

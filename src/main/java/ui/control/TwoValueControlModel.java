/*
 * Control model with a value flow and both a primary and a secondary value, each returned
 * unchanged by its getter.
 */
package ui.control;

import com.renrirel.capture.R;
import kotlinx.coroutines.flow.Flow;
import widgets.ControlModel;

public class TwoValueControlModel extends ControlModel {
    public final int labelRes;
    public final Flow valueFlow;
    public final ValueModel primaryValue;
    public final ValueModel secondaryValue;

    public TwoValueControlModel(Flow valueFlow, ValueModel primaryValue, ValueModel secondaryValue) {
        super();

        // labelRes is not a parameter, and every instance gets R.color.control.
        this.labelRes = R.color.control;
        this.valueFlow = valueFlow;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Flow getValueFlow() {
        return this.valueFlow;
    }

    @Override
    public final ValueModel getPrimaryValue() {
        return this.primaryValue;
    }

    @Override
    public final ValueModel getSecondaryValue() {
        // Returns whatever secondary value the caller passed, including null.
        return this.secondaryValue;
    }

    @Override
    public final int getLabelRes() {
        return this.labelRes;
    }
}

/*
 * Control model with a label resource, a value flow and one primary value, each returned unchanged
 * by its getter.
 */
package ui.control;

import kotlinx.coroutines.flow.Flow;
import widgets.ControlModel;

public class ReadOnlyControlModel extends ControlModel {
    public final int labelRes;
    public final Flow valueFlow;
    public final ValueModel primaryValue;

    public ReadOnlyControlModel(int labelRes, Flow valueFlow, ValueModel primaryValue) {
        super();

        this.labelRes = labelRes;
        this.valueFlow = valueFlow;
        this.primaryValue = primaryValue;
    }

    @Override // ControlModel
    public final Flow getValueFlow() {
        return this.valueFlow;
    }

    @Override // ControlModel
    public final ValueModel getPrimaryValue() {
        return this.primaryValue;
    }

    @Override // ControlModel
    public final ValueModel getSecondaryValue() {
        // Always null, because this model has no secondary value; callers must handle the null.
        return null;
    }

    @Override // ControlModel
    public final int getLabelRes() {
        return this.labelRes;
    }
}

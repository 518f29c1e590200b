/*
 * Adds no members; the label resource, flow and value model pass unchanged to
 * ReadOnlyControlModel.
 */
package ui.control;

import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for ReadOnlyControlModel: a control showing one value.
 */
public class SingleValueModel extends ReadOnlyControlModel {

    public SingleValueModel(int labelRes, Flow valueFlow, ValueModel primaryValue) {
        super(labelRes, valueFlow, primaryValue);
    }
}

/*
 * Adds no members; the flow and both value models go unchanged, in the same order, to
 * TwoValueControlModel's constructor.
 */
package ui.control;

import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for TwoValueControlModel: a control showing two values.
 */
public class DualValueModel extends TwoValueControlModel {

    public DualValueModel(Flow valueFlow, ValueModel primaryValue, ValueModel secondaryValue) {
        super(valueFlow, primaryValue, secondaryValue);
    }
}

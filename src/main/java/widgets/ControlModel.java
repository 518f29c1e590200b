/*
 * Abstract holder of what a control displays: an int label id, a Flow of its current value, and
 * one or two ValueModels.
 */
package widgets;

import kotlinx.coroutines.flow.Flow;

import ui.control.ValueModel;

/**
 * A control's model: its label, the flow of its current value and the one or two values it shows.
 */
public abstract class ControlModel {
    public abstract Flow getValueFlow();

    public abstract ValueModel getPrimaryValue();

    /** Null when the control shows a single value. */
    public abstract ValueModel getSecondaryValue();

    public abstract int getLabelRes();
}

/*
 * Control action that pairs a label resource and a value flow with a ControlWidget and one or two
 * camera view models.
 */
package ui.control;

import kotlinx.coroutines.flow.Flow;
import widgets.CameraViewModel;

public class SettingWidgetItem extends ControlAction {
    public final int labelRes;
    public final Flow valueFlow;
    public final ControlWidget widget;
    public final CameraViewModel primaryControl;
    public final CameraViewModel secondaryControl;

    public SettingWidgetItem(ControlBase setting, int labelRes, Flow valueFlow, ControlWidget widget, CameraViewModel cameraViewModel) {
        // Short form for a single view model, with secondaryControl left null.
        this(setting, labelRes, valueFlow, widget, cameraViewModel, null);
    }

    /**
     * No argument is checked; all are stored as given.
     */
    public SettingWidgetItem(ControlBase setting, int labelRes, Flow valueFlow, ControlWidget widget, CameraViewModel primaryControl, CameraViewModel secondaryControl) {
        super(setting);

        this.labelRes = labelRes;
        this.valueFlow = valueFlow;
        this.widget = widget;
        this.primaryControl = primaryControl;
        this.secondaryControl = secondaryControl;
    }
}

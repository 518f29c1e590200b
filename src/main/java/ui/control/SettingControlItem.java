/*
 * Adds no members. Its two constructors mirror SettingWidgetItem's: one takes a single camera view
 * model, the other a primary and a secondary one. The constructor chosen only decides which
 * SettingWidgetItem constructor runs.
 */
package ui.control;

import kotlinx.coroutines.flow.Flow;
import widgets.CameraViewModel;

/**
 * The capture controls view model's name for SettingWidgetItem: one setting's list entry with its panel and sliders.
 */
public class SettingControlItem extends SettingWidgetItem {

    public SettingControlItem(ControlBase setting, int labelRes, Flow valueFlow, ControlWidget widget, CameraViewModel cameraViewModel) {
        super(setting, labelRes, valueFlow, widget, cameraViewModel);
    }

    public SettingControlItem(ControlBase setting, int labelRes, Flow valueFlow, ControlWidget widget, CameraViewModel primaryControl, CameraViewModel secondaryControl) {
        super(setting, labelRes, valueFlow, widget, primaryControl, secondaryControl);
    }
}

/*
 * Control item whose icon and title resources are fixed in the constructor, so only the setting
 * varies between instances.
 */
package ui.control;

import com.renrirel.capture.R;

public class NoLightAction extends ControlItem {
    public final int iconRes;
    public final int titleRes;

    public NoLightAction(ControlBase setting) {
        super(setting);
        this.iconRes = R.drawable.ic_connect_flash;
        this.titleRes = R.string.inlined_action_no_light_title;
    }
}

/*
 * Base view holder for settings rows. bind unpacks a CaptureStateId and tags the row's root view
 * with the onboarding page matching the setting's type. It then hands the setting, its flow
 * converted to LiveData, and the owner to the subclass's bindItem.
 */
package app.capture.controls;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import picker.BaseBindingViewHolder;
import app.capture.controls2.CaptureStateId;
import androidx.viewbinding.ViewBinding;
import conversions.LiveDataConverter;
import app.onboarding.AutoManualControlPage;
import app.onboarding.CameraControlsPage;
import app.onboarding.ContrastPage;
import app.onboarding.FlashControlsPage;
import app.onboarding.WarmthPage;
import ui.control.ControlItem;
import ui.control.ControlType;
import ui.control.ControlBase;
import ui.control.SwitchType;
import ui.control.ValueAbsent;
import ui.control.ValueLeaf;
import ui.control.ValueLeafAlt;
import util.Utils;

public abstract class BaseSettingBinder extends BaseBindingViewHolder {
    /**
     * Subclasses fill their binding here. state is LiveData built from the item's flow, and owner
     * is the lifecycle it should be observed with.
     */
    public abstract void bindItem(ViewBinding holder, ControlItem controlItem, LiveData state, LifecycleOwner owner);

    public BaseSettingBinder(LifecycleOwner owner, ViewBinding delegate) {
        super(owner, delegate);
    }

    @Override
    public void bind(ViewBinding holder, Object item, LifecycleOwner owner) {
        // Items must be CaptureStateId; any other type fails this cast.
        CaptureStateId stateId = (CaptureStateId) item;
        Utils.checkNotNullParameter(holder, "<this>");
        Utils.checkNotNullParameter(stateId, "item");
        View view = holder.getRoot();
        ControlBase setting = stateId.settings.setting;
        // The tag tells which controls page the item belongs to.
        view.setTag(setting instanceof ControlType ? CameraControlsPage.INSTANCE
                : setting instanceof SwitchType ? FlashControlsPage.INSTANCE
                : setting instanceof ValueAbsent ? AutoManualControlPage.INSTANCE
                : setting instanceof ValueLeaf ? ContrastPage.INSTANCE
                : setting instanceof ValueLeafAlt ? WarmthPage.INSTANCE : null);
        // The tag is set before bindItem runs. A setting of none of the five listed types gets a
        // null tag, which overwrites any tag this view already held.
        bindItem(holder, stateId.settings, LiveDataConverter.asLiveData(stateId.flow), owner);
    }
}

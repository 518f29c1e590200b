/*
 * Builds the flash power slider's state from one picker flow. The constructor derives several
 * flows from picker. Some are wrapped as LiveData for the value and the min and max labels; others
 * are kept for the range, mode, power and flash state. rangeState and displayState combine those
 * stored flows on every call, so each call returns a new LiveData. The slider is always enabled
 * and uses the increasing track drawable.
 */
package app.devices2;

import android.content.Context;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.capture.controls3.DelayedFlowWrapper;
import app.coroutine.ChainedFlow;

import flowops.FlowMapping;

import com.renrirel.capture.R;

import scopes.ScopeFactory;

import widgets.CameraViewModel;

import config.ConfigSelector;

import flows.FlowUtils;

import tasks.ComposeState;

import ui.control.CombineStateLambda;
import ui.control.SettingsSuspendFunction;

import helpers.PacketFactory;

import checks.Preconditions;

import kotlinx.coroutines.flow.Flow;

public class FlashSliderModel extends CameraViewModel {
    public final androidx.lifecycle.CoroutineLiveData valueState;
    public final androidx.lifecycle.CoroutineLiveData minLabel;
    public final androidx.lifecycle.CoroutineLiveData maxLabel;
    public final MutableLiveData offLabel;
    public final FlowMapping modeFlow;
    public final Flow rangeFlow;
    public final DelayedFlowWrapper sourceFlow;
    public final ChainedFlow powerState;
    public final Flow flashFlow;
    public final boolean enabled;

    public FlashSliderModel(Context context, Flow picker) {
        super();
        this.enabled = true;
        PacketFactory.liveDataOf(null);

        PacketFactory.liveDataOf(null);

        PacketFactory.liveDataOf(null);

        // sourceFlow is the shared base for both labels, the value LiveData, rangeFlow and
        // flashFlow.
        sourceFlow = new DelayedFlowWrapper(picker, 11);
        minLabel = (androidx.lifecycle.CoroutineLiveData) ComposeState.toLiveData(new DelayedFlowWrapper(sourceFlow, 12));
        maxLabel = (androidx.lifecycle.CoroutineLiveData) ComposeState.toLiveData(new DelayedFlowWrapper(sourceFlow, 13));
        // offLabel is fixed resource text and does not follow picker.
        offLabel = PacketFactory.liveDataOf(context.getString(R.string.setting_flash_power_off));
        valueState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(sourceFlow);
        // The range source maps picker through SuspendFlowOperator variant 4, and withUpdates then
        // joins it to sourceFlow.
        Flow rangeSource = FlowUtils.mapFlow(picker, new SuspendFlowOperator(null, 4));
        rangeFlow = (Flow) Preconditions.withUpdates(sourceFlow, rangeSource);
        flashFlow = (Flow) Preconditions.withFallback(sourceFlow, new DelayedFlowWrapper(picker, 14));
        Flow whereFlow = ConfigSelector.deriveFlow(picker);
        modeFlow = new FlowMapping(whereFlow, 23);
        // powerState is built straight from picker, not from sourceFlow.
        powerState = (ChainedFlow) Preconditions.chained(picker, ScopeFactory.FACTORY);
    }

    @Override
    public final LiveData rangeState() {
        // Combines the mode and range flows with SettingsSuspendFunction. Each call creates a new
        // combined flow and a new LiveData.
        Flow combined = FlowUtils.combinePair(modeFlow, rangeFlow, new SettingsSuspendFunction(null));
        return ComposeState.toLiveData(combined);
    }

    @Override
    public final LiveData displayState() {
        // Joins the mode, power and flash flows through CombineStateLambda variant 0 into one
        // display model, again built fresh on each call.
        Flow stateModel = FlowUtils.combineTriple(modeFlow, powerState, flashFlow, new CombineStateLambda(null, 0));
        return ComposeState.toLiveData(stateModel);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final LiveData valueState() {
        return valueState;
    }

    @Override
    public final LiveData maxLabel() {
        return maxLabel;
    }

    @Override
    public final LiveData minLabel() {
        return minLabel;
    }

    @Override
    public final LiveData offLabel() {
        return offLabel;
    }

    @Override
    public final int trackDrawable() {
        return R.drawable.control_slider_track_increasing;
    }
}

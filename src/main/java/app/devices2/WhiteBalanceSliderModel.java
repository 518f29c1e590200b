/*
 * Models a slider for three kinds of control, chosen by constructor and recorded in mode: 2 for a
 * WarmthSource, 1 for a ContrastSource and 0 for a plain flow. Each constructor fills the same
 * fields: min and max label LiveData, a value LiveData, and left and right flows. The left and
 * right flows are built from one base flow with withUpdates and withFallback. Every accessor
 * returns its field whatever the mode. Only trackDrawable differs: cold-to-warm for mode 2,
 * regular for mode 1 and warm-to-cold for mode 0.
 */
package app.devices2;

import android.content.Context;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.capture.controls3.DelayedFlowWrapper;
import app.loader.ContrastSource;
import app.loader.WarmthSource;

import com.renrirel.capture.R;

import java.util.List;

import flows.FlowUtils;

import lambdas.MappingLambda;

import collections.CollectionHelpers;

import tasks.ComposeState;

import ui.control.ControlViewModel;

import helpers.PacketFactory;

import checks.Preconditions;

import kotlinx.coroutines.flow.Flow;

public class WhiteBalanceSliderModel extends ControlViewModel {
    public final int mode;
    public final MutableLiveData minLabel;
    public final MutableLiveData maxLabel;
    public final androidx.lifecycle.CoroutineLiveData valueState;
    public final Flow leftFlow;
    public final Flow rightFlow;

    public WhiteBalanceSliderModel(Context context, WarmthSource source) {
        super();
        this.mode = 2;
        // Warmth labels are fixed resource strings, unlike the flow-derived labels of mode 0.
        String name = context.getString(R.string.setting_warmth_effect_min);
        this.minLabel = PacketFactory.liveDataOf(name);
        name = context.getString(R.string.setting_warmth_effect_max);
        this.maxLabel = PacketFactory.liveDataOf(name);
        // source.values goes through toList and asFlow to form the base flow. The value LiveData
        // and both derived flows start from it.
        List values = CollectionHelpers.toList(source.values);
        Flow flow = FlowUtils.asFlow(values);
        this.valueState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(flow);
        Flow updateFlow = (Flow) Preconditions.withUpdates(flow, source.updates);
        this.leftFlow = updateFlow;
        // The right flow falls back to a flow over MappingLambda variant 25 bound to source. The
        // contrast constructor uses variant 23 instead.
        MappingLambda mappedFlow = new MappingLambda(source, 25);
        Flow defaultFlow = FlowUtils.asFlow(mappedFlow);
        this.rightFlow = (Flow) Preconditions.withFallback(flow, defaultFlow);
    }

    @Override
    public final LiveData valueState() {
        // Every branch returns valueState, so the switch on mode does not change the result. The
        // same holds for the other field accessors below.
        switch (mode) {
            case 0:
                return valueState;
            case 1:
                return valueState;
            default:
                return valueState;
        }
    }

    @Override
    public final LiveData maxLabel() {
        switch (mode) {
            case 0:
                return maxLabel;
            case 1:
                return maxLabel;
            default:
                return maxLabel;
        }
    }

    @Override
    public final LiveData minLabel() {
        switch (mode) {
            case 0:
                return minLabel;
            case 1:
                return minLabel;
            default:
                return minLabel;
        }
    }

    @Override
    public final Flow rightFlow() {
        switch (mode) {
            case 0:
                return rightFlow;
            case 1:
                return rightFlow;
            default:
                return rightFlow;
        }
    }

    @Override
    public final Flow leftFlow() {
        switch (mode) {
            case 0:
                return leftFlow;
            case 1:
                return leftFlow;
            default:
                return leftFlow;
        }
    }

    @Override
    public final int trackDrawable() {
        switch (mode) {
            case 0:
                return R.drawable.control_slider_track_color_temperature_warm_cold;
            case 1:
                return R.drawable.control_slider_track_regular;
            // The default branch covers mode 2, set by the warmth constructor, and gives the
            // cold-to-warm track.
            default:
                return R.drawable.control_slider_track_color_temperature_cold_warm;
        }
    }

    /**
     * Follows the same steps as the warmth constructor, but with contrast label strings, mode 1
     * and MappingLambda variant 23 for the fallback.
     */
    public WhiteBalanceSliderModel(Context context, ContrastSource source) {
        super();
        this.mode = 1;
        String name = context.getString(R.string.setting_contrast_effect_min);
        this.minLabel = PacketFactory.liveDataOf(name);
        name = context.getString(R.string.setting_contrast_effect_max);
        this.maxLabel = PacketFactory.liveDataOf(name);
        List values = CollectionHelpers.toList(source.values);
        Flow flow = FlowUtils.asFlow(values);
        this.valueState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(flow);
        Flow leftFlow = (Flow) Preconditions.withUpdates(flow, source.updates);
        this.leftFlow = leftFlow;
        MappingLambda mappedFlow = new MappingLambda(source, 23);
        Flow defaultFlow = FlowUtils.asFlow(mappedFlow);
        this.rightFlow = (Flow) Preconditions.withFallback(flow, defaultFlow);
    }

    /**
     * Everything here derives from a DelayedFlowWrapper variant 5 over source. Labels, value and
     * flows therefore follow the source instead of fixed strings.
     */
    public WhiteBalanceSliderModel(final Flow source) {
        super();
        this.mode = 0;
        DelayedFlowWrapper flow = new DelayedFlowWrapper(source, 5);
        DelayedFlowWrapper statable = new DelayedFlowWrapper(flow, 6);
        // Labels come from wrappers 6 and 7 over the shared wrapper. The cast requires toLiveData
        // to return a MutableLiveData here, or a ClassCastException is thrown.
        this.minLabel = (MutableLiveData) ComposeState.toLiveData(statable);
        DelayedFlowWrapper statable2 = new DelayedFlowWrapper(flow, 7);
        this.maxLabel = (MutableLiveData) ComposeState.toLiveData(statable2);
        androidx.lifecycle.CoroutineLiveData immutable = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(flow);
        this.valueState = immutable;

        // The left flow joins the wrapper with source mapped through SuspendFlowOperator variant
        // 0. The right flow falls back to wrapper 8, built on the raw source rather than on flow.
        SuspendFlowOperator operator = new SuspendFlowOperator(null, 0);
        Flow leftFlow = (Flow) Preconditions.withUpdates(flow, FlowUtils.mapFlow(source, operator));
        this.leftFlow = leftFlow;
        DelayedFlowWrapper rightFlowWrapper = new DelayedFlowWrapper(source, 8);
        this.rightFlow = (Flow) Preconditions.withFallback(flow, rightFlowWrapper);
    }
}

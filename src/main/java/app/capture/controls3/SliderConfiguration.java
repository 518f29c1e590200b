/*
 * Builds what a slider control shows for one of four settings, chosen by the constructor's second
 * argument. From one input flow the constructor derives a displayed value flow, a label LiveData,
 * a flow built by xf.b_2.Y, and a flow built by xf.b_2.o0 together with that setting's setter
 * function. The getters return these stored objects, except that the selected and auto states for
 * kinds 0 and 1 are wrapped anew on each call.
 */
package app.capture.controls3;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;

import com.renrirel.capture.R;

import app.flow2.FlowOperatorBody;
import app.capture.controls2.DelayedFlow;
import app.capture.controls3.DeviceUtils;
import ui.control.ControlViewModel;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.FlowKt;

public class SliderConfiguration extends ControlViewModel {

    // Selects the slider kind: 0 ISO, 1 shutter speed, 2 colour temperature, 3 tint
    public final int field;
    /**
     * Derived value flow. In the constructor, the parameter of the same name shadows it, so plain
     * sliderFlow there means the raw input and this.sliderFlow means the derived one.
     */
    public final Flow sliderFlow;
    public final CoroutineLiveData labelFlow;
    public final Flow minimumFlow;
    public final Flow maximumFlow;

    /**
     * Any case_value other than 1, 2 or 3, including 0, takes the default branch, which uses
     * IsoSetter. Every branch filters nulls from the input before indexing it, but xf.b_2.p0
     * receives the raw parameter.
     */
    public SliderConfiguration(Flow sliderFlow, int case_value) {
        this.field = case_value;
        Flow indexed_flow = null;
        switch (case_value) {
            case 1: {

                indexed_flow =
                        DeviceUtils.withIndexedFlow(
                                null,
                                19,
                                FlowKt.filterNotNull(sliderFlow));
                // Only this branch wraps with DelayedFlow, so the label is built from the wrapped
                // flow, not from indexed_flow.
                this.sliderFlow = new DelayedFlow(indexed_flow, 26);
                labelFlow = (CoroutineLiveData) xf.b_2.U(this.sliderFlow);
                this.minimumFlow = (Flow) xf.b_2.Y(
                        this.sliderFlow,
                        FlowKt.transformLatest(FlowKt.filterNotNull(sliderFlow), new FlowOperatorBody(null, 20)));
                this.maximumFlow = (Flow) xf.b_2.o0(
                        this.sliderFlow,
                        xf.b_2.p0(sliderFlow, ShutterSpeedSetter.INSTANCE));
                break;
            }
            case 2: {
                indexed_flow =
                        DeviceUtils.withIndexedFlow(
                                null,
                                23,
                                FlowKt.filterNotNull(sliderFlow));
                // Colour temperature and tint use DelayedFlowWrapper instead; index 0 here maps to
                // resolveFlow selector 1.
                this.sliderFlow = new DelayedFlowWrapper(indexed_flow, 0);
                labelFlow = (CoroutineLiveData) xf.b_2.U(this.sliderFlow);
                indexed_flow = DeviceUtils.withIndexedFlow(
                        null,
                        24,
                        FlowKt.filterNotNull(sliderFlow));
                this.minimumFlow = (Flow) xf.b_2.Y(
                        this.sliderFlow,
                        new DelayedFlowWrapper(indexed_flow, 1));
                this.maximumFlow = (Flow) xf.b_2.o0(
                        this.sliderFlow,
                        xf.b_2.p0(sliderFlow, ColorTemperatureSetter.INSTANCE));
                break;
            }
            case 3: {
                indexed_flow =
                        DeviceUtils.withIndexedFlow(
                                null,
                                25,
                                FlowKt.filterNotNull(sliderFlow));
                this.sliderFlow = new DelayedFlowWrapper(indexed_flow, 2);
                labelFlow = (CoroutineLiveData) xf.b_2.U(this.sliderFlow);
                indexed_flow = DeviceUtils.withIndexedFlow(
                        null,
                        26,
                        FlowKt.filterNotNull(sliderFlow));
                this.minimumFlow = (Flow) xf.b_2.Y(
                        this.sliderFlow,
                        new DelayedFlowWrapper(indexed_flow, 3));
                this.maximumFlow = (Flow) xf.b_2.o0(
                        this.sliderFlow,
                        xf.b_2.p0(sliderFlow, TintSetter.INSTANCE));
                break;

            }
            default: {
                indexed_flow = DeviceUtils.withIndexedFlow(null,
                        17,
                        FlowKt.filterNotNull(sliderFlow));
                // The default branch stores the indexed flow itself with no wrapper, so the label,
                // Y and o0 all read the same flow.
                this.sliderFlow = indexed_flow;
                this.labelFlow = (CoroutineLiveData) xf.b_2.U(indexed_flow);
                this.minimumFlow = (Flow) xf.b_2.Y(
                        indexed_flow,
                        FlowKt.transformLatest(FlowKt.filterNotNull(sliderFlow),
                                new FlowOperatorBody(null, 18)));
                this.maximumFlow = (Flow) xf.b_2.o0(
                        indexed_flow,
                        xf.b_2.p0(sliderFlow, IsoSetter.INSTANCE));
            }
        }
    }



    @Override
    public final LiveData getLabelFlow() {
        return this.labelFlow;
    }

    @Override
    public final LiveData getSelectedState() {
        switch (this.field) {
            case 0:
                // Each call wraps this.sliderFlow in a new DelayedFlow and LiveData, so repeated
                // calls return distinct objects. asLiveData collects upstream only while the
                // LiveData has active observers.
                return FlowLiveDataConversions.asLiveData(new DelayedFlow(this.sliderFlow, 25));
            case 1:
                return FlowLiveDataConversions.asLiveData(new DelayedFlow(this.sliderFlow, 28));
            default:
                // Kinds 2 and 3, and any other value, fall back to the selectedState inherited
                // from ControlViewModel.
                return this.selectedState;
        }
    }

    @Override
    public final LiveData getAutoState() {
        switch (this.field) {
            case 0:
                return FlowLiveDataConversions.asLiveData(new DelayedFlow(this.sliderFlow, 24));
            case 1:
                return FlowLiveDataConversions.asLiveData(new DelayedFlow(this.sliderFlow, 27));
            default:
                // As in getSelectedState, only kinds 0 and 1 build a state here; the rest return
                // the inherited autoState.
                return this.autoState;
        }
    }


    @Override
    public final Flow createSettingFlow() {
        // Returns the stored flow built with xf.b_2.Y, the same instance on every call.
        return minimumFlow;
    }

    @Override
    public final Flow createValueFlow() {
        // Returns the stored flow that xf.b_2.o0 built from this kind's setter function.
        return maximumFlow;
    }


    @Override
    public final int getTrackDrawable() {
       switch (this.field) {
           case 0: return R.drawable.control_slider_track_increasing;
           case 1: return R.drawable.control_slider_track_regular;
           case 2: return R.drawable.control_slider_track_color_temperature_cold_warm;
           default: return R.drawable.control_slider_track_color_tint;
       }
    }

    @Override
    public final LiveData valueState() {
        return getLabelFlow();
    }

    @Override
    public final LiveData maxLabel() {
        // maxLabel and minLabel delegate to the selected and auto states, so for kinds 0 and 1
        // they also build a new LiveData on each call.
        return getSelectedState();
    }

    @Override
    public final LiveData minLabel() {
        return getAutoState();
    }

    @Override
    public final int trackDrawable() {
        return getTrackDrawable();
    }
}

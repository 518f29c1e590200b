/*
 * Wires preview gestures to autofocus and exposure compensation state. Taps and long presses reach
 * a GestureDetector, whose listener sets afEnabled, calls the current focusArea function and posts
 * an event to a conflated channel. The constructor turns that channel, the exposure setting's
 * availability flow and afEnabled into eagerly shared StateFlows, then bundles LiveData views of
 * them into a CaptureControls. lockedFlow gates vertical drags in the listener, which step the
 * exposure value.
 */
package app.capture.controls2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import app.control.FocusScroller;

import app.coroutine2.FlashStateHolder;

import app.onboarding.video.ForwardingTouchListener;


import app.actions.ActionRunner;

import camera.CaptureStateMapper;

import app.flow2.FlowOperatorBody;

import component.AppComponent;

import state.StateDefaults;

import tasks.ComposeState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class FocusController implements FocusControls {
    public final Context context;
    public final FlashStateHolder exposureCompensation;
    /**
     * Holds the two-argument function that the listener calls with the focus rectangle and tap
     * flag. It starts as StateDefaults.NULL_VALUE until focusObserver emits.
     */
    public final StateFlow focusArea;
    public final Channel focusTapChannel;
    public final MutableStateFlow afEnabled;
    public final androidx.lifecycle.CoroutineLiveData focusStateLiveData;
    public final StateFlow exposureFlow;
    public final StateFlow lockedFlow;
    public final CaptureControls controlsBundle;
    public final Flow exposureStateFlow;
    public final ForwardingTouchListener touchListener;
    public final GestureDetector gestureDetector;


    public FocusController(Context context, FocusScroller focusManager, FlashStateHolder exposureCompensationSetting, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(focusManager, "focusManager");
        Intrinsics.checkNotNullParameter(exposureCompensationSetting, "exposureCompensationSetting");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.context = context;
        this.exposureCompensation = exposureCompensationSetting;
        this.focusArea = (StateFlow) FlowKt.stateIn(focusManager.focusObserver, scope, SharingStarted.Companion.getEagerly(), StateDefaults.NULL_VALUE);
        // Capacity -1 is the library's conflated mode: only the latest unread event is kept. The
        // listener's offer therefore always succeeds, and an unread older tap is replaced.
        final Channel focusTapChannel = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
        this.focusTapChannel = (Channel) focusTapChannel;
        // Starts true; the gesture listener sets it to true again on every focus request.
        final MutableStateFlow afEnabledState = StateFlowKt.MutableStateFlow(true);
        this.afEnabled = (MutableStateFlow) afEnabledState;
        this.focusStateLiveData = (androidx.lifecycle.CoroutineLiveData) ComposeState.asLiveData(new AppComponent(exposureCompensationSetting.availabilityFlow,this, 10));

        // focus controls

        Flow exposureEnabledFlow = FlowKt.transformLatest(FlowKt.consumeAsFlow(focusTapChannel), (kotlin.jvm.functions.Function3) new FlowOperatorBody(null, 12));

        // transformLatest cancels the previous tap's work when a new tap arrives. The shared state
        // is EnabledState until the first emission.
        StateFlow exposureState = FlowKt.stateIn(exposureEnabledFlow, scope, SharingStarted.Companion.getEagerly(), EnabledState.INSTANCE);
        this.exposureFlow = (StateFlow) exposureState;

        // afEnabled joins the availability flow here, and distinctUntilChanged then forwards only
        // actual changes.
        Flow lockedFlow = FlowKt.combine(exposureCompensationSetting.availabilityFlow, afEnabledState, new CaptureStateMapper(null, 3));

        Flow lockedFlow2 = FlowKt.distinctUntilChanged(lockedFlow);

        Flow lockedFlow4 = FlowKt.distinctUntilChanged(new DelayedFlow(exposureCompensationSetting.availabilityFlow, 15));


        // Must be built after exposureState and both deduplicated flows. It starts false, and
        // combine emits nothing until all three inputs have a value, so until then onScroll
        // ignores drags.
        StateFlow lockedFlow3 = FlowKt.stateIn(FlowKt.combine(exposureState, lockedFlow2, lockedFlow4, new FlashSupportContinuation(null, 1)), scope, SharingStarted.Companion.getEagerly(), false);
        this.lockedFlow = (StateFlow) lockedFlow3;

        androidx.lifecycle.LiveData afStateLive = ComposeState.asLiveData(lockedFlow3);

        Flow exposureRestoreFlow = new DelayedFlow(exposureCompensationSetting.availabilityFlow, 16);
        androidx.lifecycle.LiveData exposureStateLive =ComposeState.asLiveData(exposureRestoreFlow);


        ActionRunner resetHandler = new ActionRunner(this, 5);

        this.controlsBundle=new CaptureControls(afStateLive, exposureStateLive, resetHandler);
        // Backs getFocusFlow. It is a cold combine that is not shared, so each collector runs its
        // own copy.
        this.exposureStateFlow =(Flow) FlowKt.combine(exposureState, lockedFlow2, new StateMapper(this, null, 0));


        // touch listener

        this.touchListener = new ForwardingTouchListener(this, 1);
        // Built last: the listener reads context in its constructor and uses the other fields on
        // every gesture.
        FocusGestureListener listener = new FocusGestureListener(this);
        this.gestureDetector = new GestureDetector(context, listener);
    }

    @Override 
    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override 
    public Flow getFocusFlow() {
        return exposureStateFlow;
    }

    @Override 
    public CaptureControls getControlsState() {
        return controlsBundle;
    }

    /**
     * getExposureValue returns the tap-driven state flow, while getFocusFlow returns the
     * exposure-and-lock combination.
     */
    @Override 
    public StateFlow getExposureValue() {
        return exposureFlow;
    }

}

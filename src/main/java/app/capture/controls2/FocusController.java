package app.capture.controls2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import app.control.FocusScroller;

import app.coroutine2.FlashStateHolder;

import app.onboarding.video.ForwardingTouchListener;

import app.camera.capture.SharedFlowState;

import app.actions.ActionRunner;

import camera.CaptureStateMapper;

import app.flow2.FlowOperatorBody;

import component.AppComponent;

import state.StateDefaults;

import tasks.ComposeState;

import zh.Flow;
import zh.StateFlow;

import wh.CoroutineScope;

/**
 * Drives tap focus and scroll exposure, combining compensation availability, AF enablement and tap
 * events into state flows.
 */
public final class FocusController implements FocusControls {
    public final Context context;
    public final FlashStateHolder exposureCompensation;
    public final zh.r1_2 focusArea;
    public final yh.k_2 focusTapChannel;
    public final zh.i2_2 afEnabled;
    public final androidx.lifecycle.j_2 focusStateLiveData;
    public final zh.r1_2 exposureFlow;
    public final zh.r1_2 lockedFlow;
    public final CaptureControls controlsBundle;
    public final SharedFlowState exposureStateFlow;
    public final ForwardingTouchListener touchListener;
    public final GestureDetector gestureDetector;


    public FocusController(Context context, FocusScroller focusManager, FlashStateHolder exposureCompensationSetting, CoroutineScope scope) {
        xf.b_2.z(focusManager, "focusManager");
        xf.b_2.z(exposureCompensationSetting, "exposureCompensationSetting");
        xf.b_2.z(scope, "scope");
        // The context must be assigned before the gesture listener is built, because its
        // constructor reads controller.context.
        this.context = context;
        this.exposureCompensation = exposureCompensationSetting;
        // The focus area handler reads StateDefaults.NULL_VALUE until the focus manager first
        // emits.
        this.focusArea = (zh.r1_2) pg.e.K0(focusManager.focusObserver, scope, g5.f_2.y, StateDefaults.NULL_VALUE);
        final yh.q_2 focusTapChannel = ki.k_2.a(-1, null, null, 6);
        this.focusTapChannel = (yh.k_2) focusTapChannel;
        // AF starts enabled; each focus tap sets it true again.
        final zh.p1_2 afEnabledState = r8.m0_2.h(true);
        this.afEnabled = (zh.i2_2) afEnabledState;
        this.focusStateLiveData = (androidx.lifecycle.j_2) ComposeState.asLiveData(new AppComponent(exposureCompensationSetting.availabilityFlow,this, 10));

        // focus controls

        Flow exposureEnabledFlow = pg.e.V0(new zh.d_2(focusTapChannel, true), new FlowOperatorBody(null, 12));

        // Exposure state starts at EnabledState and then follows the tap channel.
        StateFlow exposureState = pg.e.K0(exposureEnabledFlow, scope, g5.f_2.y, EnabledState.INSTANCE);
        this.exposureFlow = (zh.r1_2) exposureState;

        Flow lockedFlow = pg.e.u(exposureCompensationSetting.availabilityFlow, afEnabledState, new CaptureStateMapper(null, 3));

        Flow lockedFlow2 = pg.e.H(lockedFlow);

        // Index 15 makes DelayedFlow use helper mode 16.
        Flow lockedFlow4 = pg.e.H(new DelayedFlow(exposureCompensationSetting.availabilityFlow, 15));


        // Locked is false until exposure state, AF lock and availability have all been combined.
        StateFlow lockedFlow3 = pg.e.K0(pg.e.v(exposureState, lockedFlow2, lockedFlow4, new FlashSupportContinuation(null, 1)), scope, g5.f_2.y, false);
        this.lockedFlow = (zh.r1_2) lockedFlow3;

        androidx.lifecycle.t0_2 afStateLive = ComposeState.asLiveData(lockedFlow3);

        // Index 16 makes DelayedFlow use helper mode 17.
        Flow exposureRestoreFlow = new DelayedFlow(exposureCompensationSetting.availabilityFlow, 16);
        androidx.lifecycle.t0_2 exposureStateLive =ComposeState.asLiveData(exposureRestoreFlow);


        ActionRunner resetHandler = new ActionRunner(this, 5);

        this.controlsBundle=new CaptureControls(afStateLive, exposureStateLive, resetHandler);
        this.exposureStateFlow =(SharedFlowState) pg.e.u(exposureState, lockedFlow2, new StateMapper(this, null, 0));


        // touch listener

        this.touchListener = new ForwardingTouchListener(this, 1);
        FocusGestureListener listener = new FocusGestureListener(this);
        // Built last so the listener sees every field it reads already assigned.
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

    @Override 
    public StateFlow getExposureValue() {
        return exposureFlow;
    }

}

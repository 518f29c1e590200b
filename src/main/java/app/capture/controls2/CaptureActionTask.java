package app.capture.controls2;

import ui.control.ControlBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument callback that calls `CaptureControlsViewModel.selectControl` with the stored
 * view model and control when invoked, then returns `Unit`. `actionType` picks a switch branch in
 * both `invoke` and `runAction`. Every branch in both switches makes the same call, so the effect
 * is the same for any `actionType`.
 */
public class CaptureActionTask extends Lambda implements Function0 {
    /**
     * Chooses the switch branch. The shown branches all behave identically, and values outside 0–5
     * fall to `default`.
     */
    public final int actionType;
    public final CaptureControlsViewModel controller;
    public final ControlBase config;

    /**
     * Does the actual work. It hands the stored view model and control to the static
     * `selectControl`.
     */
    public final void runAction() {
        switch (actionType) {
            case 0:
                CaptureControlsViewModel.selectControl(this.controller, this.config);
                return;
            case 1:
                CaptureControlsViewModel.selectControl(this.controller, this.config);
                return;
            case 2:
                CaptureControlsViewModel.selectControl(this.controller, this.config);
                return;
            case 3:
                CaptureControlsViewModel.selectControl(this.controller, this.config);
                return;
            case 4:
                CaptureControlsViewModel.selectControl(this.controller, this.config);
                return;
            case 5:
                CaptureControlsViewModel.selectControl(this.controller, this.config);
                return;
            default:
                CaptureControlsViewModel.selectControl(this.controller, this.config);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Values 0, 1 and anything above 5 land in `default`, which also calls `runAction`.
        switch (actionType) {
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                runAction();
                return Unit.INSTANCE;
            case 5:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public CaptureActionTask(CaptureControlsViewModel captureControlsViewModel, ControlBase controlConfig, int actionType) {
        // Arity 0 matches `Function0`.
        super(0);
        this.actionType = actionType;
        this.controller = captureControlsViewModel;
        this.config = controlConfig;
    }
}

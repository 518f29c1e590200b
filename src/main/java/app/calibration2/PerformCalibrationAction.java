/*
 * Function reference bound to a CalibrationViewModel; when invoked, it calls
 * CalibrationViewModel.performDefaultCalibration on that receiver and returns Unit, and every kind
 * value takes the same path.
 */
package app.calibration2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PerformCalibrationAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public PerformCalibrationAction(Object target, int kind) {
        // The name and signature strings describe the referenced performCalibration member for the
        // reference's identity and text; they do not choose what perform calls.
        super(0, target, CalibrationViewModel.class, "performCalibration",
                "performCalibration(Lcom/renrirel/capture/calibration/ui/CalibrationViewModel$CalibrationRequest;)V", 0);
        this.kind = kind;
    }

    public final void perform() {
        switch (kind) {
            case 0:
                // receiver must be a CalibrationViewModel; anything else throws ClassCastException
                // here.
                CalibrationViewModel.performDefaultCalibration((CalibrationViewModel) receiver);
                return;
            case 1:
                CalibrationViewModel.performDefaultCalibration((CalibrationViewModel) receiver);
                return;
            default:
                CalibrationViewModel.performDefaultCalibration((CalibrationViewModel) receiver);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}

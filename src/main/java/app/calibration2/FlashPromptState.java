/*
 * Calibration step asking for a flash: title and explanation resource ids, primary and secondary
 * actions, and the connected-flash flow.
 */
package app.calibration2;

import flow.FlashStateHolder;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public abstract class FlashPromptState extends CalibrationStep {
    public final int titleRes;
    public final int explanationRes;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final FlashStateHolder connectedFlashState;
    public final Flow hasConnectedFlash;

    public FlashPromptState(int titleRes, int explanationRes, Function0 primaryAction, Flow hasConnectedFlash, Function0 secondaryAction) {
        this.titleRes = titleRes;
        this.explanationRes = explanationRes;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        // connectedFlashState is built from the same flow that was passed in, with the fixed
        // argument 18, so both fields observe one source.
        this.connectedFlashState = new FlashStateHolder(hasConnectedFlash, 18);
        this.hasConnectedFlash = hasConnectedFlash;
    }
}

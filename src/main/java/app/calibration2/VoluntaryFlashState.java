/*
 * Flash prompt that uses the voluntary-calibration title and explanation.
 */
package app.calibration2;

import com.renrirel.capture.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class VoluntaryFlashState extends FlashPromptState {
    public VoluntaryFlashState(Flow hasConnectedFlash, Function0 secondaryAction, Function0 primaryAction) {
        // secondaryAction comes before primaryAction here but reaches the parent in primary-first
        // order; the flow's null check follows the parent constructor.
        super(R.string.calibration_title_voluntary, R.string.calibration_voluntary_explanation, primaryAction, hasConnectedFlash, secondaryAction);
        Intrinsics.checkNotNullParameter(hasConnectedFlash, "hasConnectedFlash");
    }
}

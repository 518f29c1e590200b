/*
 * Flash prompt that uses the required-calibration title and explanation.
 */
package app.calibration2;

import com.renrirel.capture.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class RequiredFlashState extends FlashPromptState {
    public RequiredFlashState(Flow hasConnectedFlash, Function0 secondaryAction, Function0 primaryAction) {
        // The constructor takes secondaryAction before primaryAction but passes them to the parent
        // primary first; the null check runs after the parent constructor.
        super(R.string.calibration_title_required, R.string.calibration_required_explanation, primaryAction, hasConnectedFlash, secondaryAction);
        Intrinsics.checkNotNullParameter(hasConnectedFlash, "hasConnectedFlash");
    }
}

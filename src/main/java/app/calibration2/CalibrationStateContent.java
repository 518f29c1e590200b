/*
 * Renders one CalibrationStep inside an AnimatedContent scope by choosing a composable for its
 * type: flash prompts, loading states and message states each get their own renderer, and any
 * other step renders nothing. Each branch sits in its own replaceable group with a distinct key,
 * so a change of step type replaces the previous branch's slots instead of reusing them.
 */
package app.calibration2;

import androidx.compose.runtime.Composer;
import content.ConfigSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import message.ColorMath;
import prompt.PacketFactory;

public final class CalibrationStateContent extends Lambda implements Function4 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final CalibrationStateContent INSTANCE = new CalibrationStateContent();

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        CalibrationStep calibrationStep = (CalibrationStep) o1;
        Composer composer = (Composer) o2;
        ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(calibrationStep, "state");
        if (calibrationStep instanceof FlashPromptState) {
            Composer composerImpl = composer;
            composerImpl.startReplaceableGroup(-281294818);
            PacketFactory.promptContent((FlashPromptState) calibrationStep, composerImpl, 8);
            composerImpl.endReplaceableGroup();
        } else if (calibrationStep instanceof LoadingState) {
            Composer composerImpl = composer;
            composerImpl.startReplaceableGroup(-281294722);
            ConfigSelector.loadingContent((LoadingState) calibrationStep, composerImpl, 8);
            composerImpl.endReplaceableGroup();
        } else if (calibrationStep instanceof CalibrationMessageState) {
            Composer composerImpl = composer;
            composerImpl.startReplaceableGroup(-281294625);
            ColorMath.messageContent((CalibrationMessageState) calibrationStep, composerImpl, 0);
            composerImpl.endReplaceableGroup();
        } else {
            Composer composerImpl = composer;
            composerImpl.startReplaceableGroup(-281294575);
            composerImpl.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    public CalibrationStateContent() {
        super(4);
    }
}

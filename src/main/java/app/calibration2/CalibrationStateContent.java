package app.calibration2;

import content.ConfigSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import message.ColorMath;
import prompt.PacketFactory;

/**
 * Shared renderer for the animated calibration content, choosing a composable by step type.
 */
public final class CalibrationStateContent extends Lambda implements Function4 {
    public static final CalibrationStateContent INSTANCE = new CalibrationStateContent();

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        r.d0 scope = (r.d0) o;
        CalibrationStep calibrationStep = (CalibrationStep) o1;
        f0.h_2 composer = (f0.h_2) o2;
        ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(calibrationStep, "state");
        if (calibrationStep instanceof FlashPromptState) {
            f0.x_2 composerImpl = (f0.x_2) composer;
            // Each branch opens its own group key so switching types does not reuse another
            // branch's state.
            composerImpl.b0(-281294818);
            PacketFactory.promptContent((FlashPromptState) calibrationStep, composerImpl, 8);
            composerImpl.p(false);
        } else if (calibrationStep instanceof LoadingState) {
            f0.x_2 composerImpl = (f0.x_2) composer;
            composerImpl.b0(-281294722);
            ConfigSelector.loadingContent((LoadingState) calibrationStep, composerImpl, 8);
            composerImpl.p(false);
        } else if (calibrationStep instanceof CalibrationMessageState) {
            f0.x_2 composerImpl = (f0.x_2) composer;
            composerImpl.b0(-281294625);
            ColorMath.messageContent((CalibrationMessageState) calibrationStep, composerImpl, 0);
            composerImpl.p(false);
        } else {
            f0.x_2 composerImpl = (f0.x_2) composer;
            composerImpl.b0(-281294575);
            composerImpl.p(false);
        }
        return Unit.INSTANCE;
    }

    public CalibrationStateContent() {
        super(4);
    }
}

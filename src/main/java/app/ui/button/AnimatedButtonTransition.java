/*
 * Composable body that drives a button's phase changes by opening an updateTransition on the
 * ButtonPhase. From that transition it derives five float animations: outline corner radius,
 * outline exit, content alpha, progress alpha and checkmark scale. Each animation reads the
 * transition's current and target phase, maps each phase ordinal to 0 or 1, and animates between
 * the two with its own spec. The results are bundled into OutlineTransitionData and
 * ProgressTransitionData and handed, with the captured color, padding and content, to
 * ButtonPressContent under the theme's button text style.
 */
package app.ui.button;

import android.view.animation.OvershootInterpolator;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.Unit;

import callbacks.StateReader;

import config.ConfigSelector;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import text.Strings;

import material.TextStyles;
import material.TypographyLocal;
import material.TypographySet;

import androidx.compose.runtime.SnapshotMutationPolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import specs.EasedSpec;

import androidx.compose.animation.core.TransitionKt;

/**
 * The captured values come from the enclosing button composable; flags holds its change bits, part
 * of which is forwarded here and part shifted out in ButtonPressContent.
 */
public final class AnimatedButtonTransition extends Lambda implements Function2 {
    public final ButtonPhase phase;
    public final int flags;
    public final long color;
    public final PaddingValues contentPadding;
    public final Function3 content;

    public AnimatedButtonTransition(ButtonPhase buttonPhase, int flags, long color, PaddingValues paddingValues, Function3 function3) {
        super(2);
        this.phase = buttonPhase;
        this.flags = flags;
        this.color = color;
        this.contentPadding = paddingValues;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        // Skips the whole body when the changed argument masked with 11 equals 2, which is
        // Compose's encoding for unchanged inputs, and the composer allows skipping. Any other bit
        // pattern, or a composer that is not skipping, recomposes.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composeContext.getSkipping()) {
            // The label names this transition; only flags & 14 is taken from the caller's bits for
            // the phase argument.
            Transition transition = TransitionKt.updateTransition(this.phase, "AnimatedButtonTransition", composeContext, (this.flags & 14) | 48, 0);
            Composer composer = composeContext;
            // Every startReplaceableGroup here has a matching endReplaceableGroup and a fixed key.
            // Compose matches groups by key and position across recompositions, so adding,
            // removing or reordering one without its partner corrupts the composition.
            composer.startReplaceableGroup(962091302);
            OutlineCornerRadiusSpec cornerRadiusSpec = OutlineCornerRadiusSpec.instance;
            composer.startReplaceableGroup(-1338768149);
            TwoWayConverter converter = VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
            TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
            composer.startReplaceableGroup(-142660079);
            // Each animated value maps the current and the target phase to its start and end value.
            ButtonPhase cornerCurrent = (ButtonPhase) transition.getCurrentState();
            composer.startReplaceableGroup(1656272503);
            int ordinal = cornerCurrent.ordinal();
            float checkmarkTarget = 1.0F;
            float cornerFromValue;
            // The corner value is 0 only for ordinal 0 and 1 for ordinals 1 and 2. An ordinal
            // outside 0 to 2 throws NoWhenBranchMatchedException, so a new ButtonPhase constant
            // needs a branch in every one of these mappings.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                cornerFromValue = 1.0F;
            } else {
                cornerFromValue = 0.0F;
            }
            composer.endReplaceableGroup();
            Float cornerFrom = cornerFromValue;
            // The current and target phases are mapped separately because they differ during a
            // transition; when they are equal, the animation holds at that single value.
            ButtonPhase cornerTargetPhase = (ButtonPhase) transition.getTargetState();
            composer.startReplaceableGroup(1656272503);
            int ordinal1 = cornerTargetPhase.ordinal();
            float cornerTo;
            if (ordinal1 != 0) {
                if (ordinal1 != 1 && ordinal1 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                cornerTo = 1.0F;
            } else {
                cornerTo = 0.0F;
            }
            composer.endReplaceableGroup();
            // Animates from the current-phase value to the target-phase value with the spec the
            // object returns for the transition's current segment; going from ordinal 0 to 1 runs
            // the corner radius from 0 to 1.
            State cornerRadius = TransitionKt.createTransitionAnimation(transition, cornerFrom, cornerTo, (FiniteAnimationSpec) cornerRadiusSpec.invoke(transition.getSegment(), composer, 0), floatConverter, "outline corner radius", composer, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            OutlineExitSpec exitSpec = OutlineExitSpec.instance;
            composer.startReplaceableGroup(-1338768149);
            composer.startReplaceableGroup(-142660079);
            ButtonPhase exitCurrent = (ButtonPhase) transition.getCurrentState();
            composer.startReplaceableGroup(761143573);
            int ordinal2 = exitCurrent.ordinal();
            float exitFromValue;
            // The outline exit is the reverse of the corner value: 1 for ordinal 0 and 0
            // otherwise, so leaving ordinal 0 runs it from 1 to 0.
            if (ordinal2 != 0) {
                if (ordinal2 != 1 && ordinal2 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                exitFromValue = 0.0F;
            } else {
                exitFromValue = 1.0F;
            }
            composer.endReplaceableGroup();
            Float exitFrom = exitFromValue;
            ButtonPhase exitTargetPhase = (ButtonPhase) transition.getTargetState();
            composer.startReplaceableGroup(761143573);
            int ordinal3 = exitTargetPhase.ordinal();
            float exitTo;
            if (ordinal3 != 0) {
                if (ordinal3 != 1 && ordinal3 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                exitTo = 0.0F;
            } else {
                exitTo = 1.0F;
            }
            composer.endReplaceableGroup();
            State exitProgress = TransitionKt.createTransitionAnimation(transition, exitFrom, exitTo, (FiniteAnimationSpec) exitSpec.invoke(transition.getSegment(), composer, 0), floatConverter, "outline exit", composer, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Corner radius and exit progress travel together in OutlineTransitionData, which
            // ButtonPressContent reads for ButtonOutline.
            OutlineTransitionData outline = new OutlineTransitionData(cornerRadius, exitProgress);
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(34876720);
            ContentAlphaSpec contentAlphaSpec = ContentAlphaSpec.instance;
            composer.startReplaceableGroup(-1338768149);
            composer.startReplaceableGroup(-142660079);
            ButtonPhase alphaCurrent = (ButtonPhase) transition.getCurrentState();
            composer.startReplaceableGroup(-1616789980);
            int ordinal4 = alphaCurrent.ordinal();
            float alphaFromValue;
            // Content alpha uses the same mapping as the outline exit, 1 at ordinal 0 and 0
            // otherwise, but with its own ContentAlphaSpec timing.
            if (ordinal4 != 0) {
                if (ordinal4 != 1 && ordinal4 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                alphaFromValue = 0.0F;
            } else {
                alphaFromValue = 1.0F;
            }
            composer.endReplaceableGroup();
            Float alphaFrom = alphaFromValue;
            ButtonPhase alphaTargetPhase = (ButtonPhase) transition.getTargetState();
            composer.startReplaceableGroup(-1616789980);
            int ordinal5 = alphaTargetPhase.ordinal();
            float alphaTo;
            if (ordinal5 != 0) {
                if (ordinal5 != 1 && ordinal5 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                alphaTo = 0.0F;
            } else {
                alphaTo = 1.0F;
            }
            composer.endReplaceableGroup();
            // ButtonPressContent passes this value to ButtonContent to fade the caller's content.
            State contentAlpha = TransitionKt.createTransitionAnimation(transition, alphaFrom, alphaTo, (FiniteAnimationSpec) contentAlphaSpec.invoke(transition.getSegment(), composer, 0), floatConverter, "content alpha", composer, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1435055180);
            ProgressAlphaSpec progressAlphaSpec = ProgressAlphaSpec.instance;
            composer.startReplaceableGroup(-1338768149);
            composer.startReplaceableGroup(-142660079);
            ButtonPhase progressCurrent = (ButtonPhase) transition.getCurrentState();
            composer.startReplaceableGroup(1597815931);
            int ordinal6 = progressCurrent.ordinal();
            float progressFromValue;
            // Progress alpha is 1 only at ordinal 1, and ordinals 0 and 2 give 0, so it fades in
            // when entering ordinal 1 and out when leaving it.
            if (ordinal6 != 0) {
                if (ordinal6 == 1) {
                    progressFromValue = 1.0F;
                } else {
                    if (ordinal6 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    progressFromValue = 0.0F;
                }
            } else {
                progressFromValue = 0.0F;
            }
            composer.endReplaceableGroup();
            Float progressFrom = progressFromValue;
            ButtonPhase progressTargetPhase = (ButtonPhase) transition.getTargetState();
            composer.startReplaceableGroup(1597815931);
            int ordinal7 = progressTargetPhase.ordinal();
            float progressTo;
            if (ordinal7 != 0) {
                if (ordinal7 == 1) {
                    progressTo = 1.0F;
                } else {
                    if (ordinal7 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    progressTo = 0.0F;
                }
            } else {
                progressTo = 0.0F;
            }
            composer.endReplaceableGroup();
            State progressAlpha = TransitionKt.createTransitionAnimation(transition, progressFrom, progressTo, (FiniteAnimationSpec) progressAlphaSpec.invoke(transition.getSegment(), composer, 0), floatConverter, "progress alpha", composer, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            StateReader progressReader = new StateReader(progressAlpha, 1);
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            // progressVisible is a derived state built over progressAlpha through StateReader, so
            // its readers are invalidated only when the derived value changes.
            State progressVisible = SnapshotStateKt.derivedStateOf(progressReader);
            // ProgressTransitionData pairs the visibility flag with the raw alpha, and
            // ButtonPressContent draws the progress indicator only while the flag is true.
            ProgressTransitionData progress = new ProgressTransitionData(progressVisible, progressAlpha);
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-547796864);
            composer.startReplaceableGroup(-492369756);
            // The OvershootEasing is created only when the remembered slot is empty, then reused
            // on later recompositions, so the easing keeps one instance for this position in the
            // composition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                OvershootInterpolator interpolator = new OvershootInterpolator();
                OvershootEasing easing = new OvershootEasing(interpolator);
                composer.updateRememberedValue(easing);
                remembered = easing;
            }
            composer.endReplaceableGroup();
            Easing overshoot = (Easing) remembered;
            EasedSpec checkmarkSpec = new EasedSpec(overshoot, 7);
            composer.startReplaceableGroup(-1338768149);
            composer.startReplaceableGroup(-142660079);
            ButtonPhase checkmarkCurrent = (ButtonPhase) transition.getCurrentState();
            composer.startReplaceableGroup(1338403956);
            int ordinal8 = checkmarkCurrent.ordinal();
            float checkmarkFromValue;
            // Checkmark scale is 1 only at ordinal 2 and 0 at ordinals 0 and 1; checkmarkTarget
            // starts at 1 and is set to 0 in the matching target branch below.
            if (ordinal8 != 0 && ordinal8 != 1) {
                if (ordinal8 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                checkmarkFromValue = 1.0F;
            } else {
                checkmarkFromValue = 0.0F;
            }
            composer.endReplaceableGroup();
            Float checkmarkFrom = checkmarkFromValue;
            ButtonPhase checkmarkTargetPhase = (ButtonPhase) transition.getTargetState();
            composer.startReplaceableGroup(1338403956);
            int ordinal9 = checkmarkTargetPhase.ordinal();
            if (ordinal9 != 0 && ordinal9 != 1) {
                if (ordinal9 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                checkmarkTarget = 0.0F;
            }
            composer.endReplaceableGroup();
            // Moving from ordinal 1 to 2 animates the checkmark from 0 to 1 with the
            // overshoot-based spec; ButtonPressContent passes this value to
            // FlashUtils.graphicsLayer.
            State checkmarkScale = TransitionKt.createTransitionAnimation(transition, checkmarkFrom, checkmarkTarget, (FiniteAnimationSpec) checkmarkSpec.invoke(transition.getSegment(), composer, 0), floatConverter, "checkmark scale", composer, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Provides the theme typography's button style to ButtonPressContent, which draws the
            // outline, checkmark, progress indicator and content from these animated states. The
            // composableLambda key is a constant, so the lambda keeps its identity across
            // recompositions.
            TextStyles.provide(((TypographySet) composer.consume(TypographyLocal.LOCAL)).button, ConfigSelector.composableLambda(composeContext, 1076904751, new ButtonPressContent(this.color, outline, this.flags, progress, this.contentPadding, this.content, checkmarkScale, contentAlpha)), composeContext, 48);
        } else {
            // Nothing changed and skipping is allowed, so the group emitted earlier is kept as it
            // is.
            composeContext.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

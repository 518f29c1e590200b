/*
 * Composable body that lays out the animated button's layers in one Box aligned center-start. It
 * draws the outline shaped by corner radius and exit progress, the checkmark scaled by its
 * animated value, the progress indicator while it is visible, and the caller's content faded by
 * content alpha. The animated states come from AnimatedButtonTransition and are read here, so
 * their changes recompose this body. The layout node is created on first composition and reused
 * after that.
 */
package app.ui.button;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;

import config.ConfigSelector;

import kotlin.jvm.functions.Function0;

import foundation.Axis;
import androidx.compose.foundation.layout.BoxKt;
import foundation.Layout;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.LayoutKt;

import graphics.Colors;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import flash.FlashUtils;

import androidx.compose.ui.layout.MeasurePolicy;

import material.ContentAlpha;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

import androidx.compose.ui.node.ComposeUiNode;

import nodes.NodeUpdates;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import tasks.ComposeState;

import widgets.ButtonParts;

public final class ButtonPressContent extends Lambda implements Function2 {
    public final long color;
    public final OutlineTransitionData outlineTransition;
    public final int flags;
    public final ProgressTransitionData progressTransition;
    public final PaddingValues contentPadding;
    public final Function3 content;
    public final State checkmarkScale;
    public final State contentAlpha;

    public ButtonPressContent(long color, OutlineTransitionData outlineTransitionData, int flags, ProgressTransitionData progressTransitionData, PaddingValues paddingValues, Function3 function3, State state, State state2) {
        super(2);
        this.color = color;
        this.outlineTransition = outlineTransitionData;
        this.flags = flags;
        this.progressTransition = progressTransitionData;
        this.contentPadding = paddingValues;
        this.content = function3;
        this.checkmarkScale = state;
        this.contentAlpha = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        // Same skip rule as AnimatedButtonTransition: when changed & 11 equals 2 and the composer
        // is skipping, the node is left untouched.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composeContext.getSkipping()) {
            Alignment centerStart = Alignment.Companion.getCenterStart();
            Modifier modifier = Modifier.Companion;
            Modifier fillModifier = Layout.INSTANCE.then(Axis.INSTANCE);
            long color = this.color;
            OutlineTransitionData outlineTransitionData = this.outlineTransition;
            int flags = this.flags;
            ProgressTransitionData progressTransitionData = this.progressTransition;
            PaddingValues paddingValues = this.contentPadding;
            Function3 function3 = this.content;
            State scaleState = this.checkmarkScale;
            State alphaState = this.contentAlpha;
            Composer composer = composeContext;
            composer.startReplaceableGroup(733328855);
            // A Box measure policy for center-start alignment that does not propagate minimum
            // constraints, remembered across recompositions.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(centerStart, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // and pushed into the node below, so the layout follows the surrounding values.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Objects.requireNonNull(ComposeUiNode.Companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(fillModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Measure policy, density, layout direction and view configuration are written to the
            // node through ComposeUiNode setters, in that order, before the modifier materializer
            // runs with the updater.
            ComposeState.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeState.update(composer, density, ComposeUiNode.Companion.getSetDensity());
            ComposeState.update(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = NodeUpdates.applyAndWrap(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
            Integer zero = 0;
            materializer.invoke(updater, composer, zero);
            // Children are emitted outline first and content last, and Box stacks each later child
            // above the earlier ones.
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-2137368960);
            // The outline color takes the ambient ContentAlpha as its alpha; the corner radius is
            // read directly and the exit progress through ConfigSelector.fraction.
            ButtonParts.ButtonOutline(Colors.withAlpha(color, ((Number) composer.consume(ContentAlpha.LOCAL)).floatValue()), ((Number) outlineTransitionData.cornerRadius.getValue()).floatValue(), ConfigSelector.fraction(((Number) outlineTransitionData.exitProgress.getValue()).floatValue()), composer, 0, 0);
            float floatValue = ((Number) scaleState.getValue()).floatValue();
            // At scale 1 the plain modifier is used, so no graphics layer is added; any other
            // value, including the 0 at ordinals 0 and 1, goes to FlashUtils.graphicsLayer with
            // the scale passed twice.
            Modifier checkmarkModifier = (floatValue == 1.0f && floatValue == 1.0f) ? modifier : FlashUtils.graphicsLayer(modifier, floatValue, floatValue, 0.0f, null, false, 65532);
            int shifted = flags >> 12;
            ButtonParts.Checkmark(color, checkmarkModifier, composer, (shifted & 14) | 0, 0);
            composer.startReplaceableGroup(1293542369);
            // The indicator is emitted only while the derived visible flag is true. Its own
            // replaceable group keeps the positions of later siblings stable when it appears or
            // disappears.
            if (((Boolean) progressTransitionData.visible.getValue()).booleanValue()) {
                ButtonParts.ProgressIndicator(color, ConfigSelector.fraction(((Number) progressTransitionData.alpha.getValue()).floatValue()), 0.0f, composer, (shifted & 14) | 0, 4);
            }
            composer.endReplaceableGroup();
            // ButtonContent receives the captured padding, the content lambda and the content
            // alpha, with change bits assembled from two shifted slices of flags.
            ButtonParts.ButtonContent(paddingValues, ConfigSelector.fraction(((Number) alphaState.getValue()).floatValue()), function3, composer, ((flags >> 18) & 14) | ((flags >> 15) & 896), 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // endNode closes the node opened by startReusableNode, and the two endReplaceableGroup
            // calls after it close the groups opened before the measure policy.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composeContext.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

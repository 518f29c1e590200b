package app.ui.button;

import androidx.compose.ui.platform.t1_2;
import androidx.compose.ui.platform.w0_2;

import animation.GroupHelpers;

import base.Unit;

import composables.ComposableBlock;

import app.calibration3.ConfigSelector;

import factories.NodeConstructor;

import foundation.Axis;
import foundation.Boxes;
import foundation.Layout;
import foundation.PaddingValues;

import functions.Function2;
import functions.Function3;

import geometry.LayoutGeometry;

import graphics.Colors;

import java.util.Objects;

import lambda.Lambda;

import layers.FlashUtils;

import layout.MeasurePolicy;

import material.ContentAlpha;

import metrics.LayoutDirectionValue;
import metrics.ScreenDensity;

import node.UiNode;
import node.UiNodeSetters;

import nodes.NodeUpdates;

import runtime.ComposeContext;
import runtime.ComposerCore;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.State;

import toolkit.Alignments;

import app.layout.BiasAlignment;
import ui.Modifier;
import ui.Modifiers;

import updates.Updates;

import widgets.ButtonParts;

/**
 * Body of the animated button. It is a box aligned centre-start that draws the outline, the
 * checkmark, the progress indicator while it is visible, and the caller's content, all in color.
 */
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
        ComposeContext composeContext = (ComposeContext) obj;
        // The body is skipped only when the changed bits (mask 11) equal 2 and the composer allows
        // skipping. Otherwise it is emitted in full.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !((ComposerCore) composeContext).isSkipping()) {
            BiasAlignment centerStart = Alignments.CENTER_START;
            Modifier modifier = Modifiers.EMPTY;
            Modifier fillModifier = Layout.INSTANCE.then(Axis.INSTANCE);
            long color = this.color;
            OutlineTransitionData outlineTransitionData = this.outlineTransition;
            int flags = this.flags;
            ProgressTransitionData progressTransitionData = this.progressTransition;
            PaddingValues paddingValues = this.contentPadding;
            Function3 function3 = this.content;
            State scaleState = this.checkmarkScale;
            State alphaState = this.contentAlpha;
            ComposerCore composer = (ComposerCore) composeContext;
            // Every startGroup here is closed by an endGroup in reverse order. Adding or removing
            // one without its pair breaks the group structure.
            composer.startGroup(733328855);
            MeasurePolicy measurePolicy = Boxes.rememberMeasurePolicy(centerStart, false, composer);
            composer.startGroup(-1323940314);
            ScreenDensity density = (ScreenDensity) composer.consume(w0_2.e_2);
            LayoutDirectionValue layoutDirection = (LayoutDirectionValue) composer.consume(w0_2.k);
            t1_2 viewConfiguration = (t1_2) composer.consume(w0_2.o);
            Objects.requireNonNull(UiNode.COMPANION);
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            Function3 materializer = LayoutGeometry.materializerOf(fillModifier);
            // The layout node can only be emitted through a NodeApplier; any other applier fails
            // before a node is started.
            if (!(composer.applier instanceof NodeApplier)) {
                Updates.invalidApplier();
                throw null;
            }
            composer.startNode();
            // The node is built on first insertion and reused on recomposition.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.reusing = false;
            // Measure policy, density, layout direction and view configuration are pushed onto the
            // node before its modifier content is materialized.
            Updates.set(composer, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY);
            Updates.set(composer, density, UiNodeSetters.SET_DENSITY);
            Updates.set(composer, layoutDirection, UiNodeSetters.SET_LAYOUT_DIRECTION);
            NodeUpdater updater = NodeUpdates.applyAndWrap(composer, viewConfiguration, UiNodeSetters.SET_VIEW_CONFIGURATION, composer);
            Integer zero = 0;
            ((ComposableBlock) materializer).invoke(updater, composer, zero);
            composer.startGroup(2058660585);
            composer.startGroup(-2137368960);
            // The outline colour's alpha is scaled by the ambient content alpha, so a disabled or
            // dimmed context also fades the outline.
            ButtonParts.ButtonOutline(Colors.withAlpha(color, ((Number) composer.consume(ContentAlpha.LOCAL)).floatValue()), ((Number) outlineTransitionData.cornerRadius.getValue()).floatValue(), ConfigSelector.fraction(((Number) outlineTransitionData.exitProgress.getValue()).floatValue()), composer, 0, 0);
            float floatValue = ((Number) scaleState.getValue()).floatValue();
            // At scale 1 the plain modifier is used, so no graphics layer is added while the
            // checkmark is at rest.
            Modifier checkmarkModifier = (floatValue == 1.0f && floatValue == 1.0f) ? modifier : FlashUtils.graphicsLayer(modifier, floatValue, floatValue, 0.0f, null, false, 65532);
            // Changed bits are 3 per parameter, starting at bit 1. Shifting by 12 moves color's
            // bits (13 to 15) into the first slot, where Checkmark and ProgressIndicator take
            // color.
            int shifted = flags >> 12;
            ButtonParts.Checkmark(color, checkmarkModifier, composer, (shifted & 14) | 0, 0);
            composer.startGroup(1293542369);
            // The indicator is drawn only while visible, inside its own group, so the surrounding
            // groups keep the same shape either way.
            if (((Boolean) progressTransitionData.visible.getValue()).booleanValue()) {
                // Defaults mask 4 marks the third argument as not given.
                ButtonParts.ProgressIndicator(color, ConfigSelector.fraction(((Number) progressTransitionData.alpha.getValue()).floatValue()), 0.0f, composer, (shifted & 14) | 0, 4);
            }
            composer.endGroup(false);
            // Bits 19 to 21 (padding) move to slot 0 and bits 22 to 24 (content) move to slot 2,
            // which match ButtonContent's parameter order.
            ButtonParts.ButtonContent(paddingValues, ConfigSelector.fraction(((Number) alphaState.getValue()).floatValue()), function3, composer, ((flags >> 18) & 14) | ((flags >> 15) & 896), 0);
            GroupHelpers.endGroups(composer, false, false, true, false);
            composer.endGroup(false);
        } else {
            ((ComposerCore) composeContext).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

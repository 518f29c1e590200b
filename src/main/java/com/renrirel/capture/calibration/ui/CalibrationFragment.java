package com.renrirel.capture.calibration.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.t1_2;
import androidx.compose.ui.platform.w0_2;

import alignment.Alignments;

import backpress.BackPressCallbacks;

import box.BoxLayout;

import app.calibration2.CalibrationComposables;
import calibration.CalibrationState;
import app.calibration2.CalibrationStateCollector;
import app.calibration2.CalibrationViewModel;
import calibration.ViewModelFactory;

import app.capture.dispatch.DispatchLambda;

import checks.Preconditions;

import com.renrirel.extensions.ui.fragment.base.BaseComposeFragment;

import common.UiSupport;

import tasks.ComposeState;

import device.messages.DeviceUtils;

import coroutines.CoroutineScopes;

import dispatch.Dispatcher;

import function.ComposableContent;

import functions.CalibrationContinuation;
import functions.CalibrationPhase;
import functions.IndexedSupplier;

import helpers.NavHelper;

import app.insets.Insets;
import app.insets.InsetsPadding;

import lambda.ContentLambda;

import layout.FlashUtils;

import lazy.OperationFactory;

import measure.MeasureRule;

import modifier.EmptyModifier;
import modifier.UiModifier;

import navigation.Navigator;

import nodes.NodeFactory;

import runtime.ComposeContext;
import runtime.GroupComposer;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.RestartScope;
import runtime.StateHolder;

import eventloop.PacketFactory;

import app.calibration3.ConfigSelector;

import uinode.NodeCompanion;
import uinode.NodeSetters;

import unit.DirectionValue;
import unit.ScreenDensity;

import java.util.Objects;

/**
 * Hosts the calibration screen in Compose. What it shows is driven by the view model's
 * configurationProvider, collected as state in Content.
 */
public final class CalibrationFragment extends BaseComposeFragment {
    public static final int $stable = 0;

    public Navigator navigator;

    public Dispatcher dispatcher;
    public final OperationFactory viewModelLazy;

    public CalibrationFragment() {
        super();

        IndexedSupplier supplier = new IndexedSupplier(this, 26);
        ViewModelFactory factory = new ViewModelFactory(this, supplier, 0);
        this.viewModelLazy = new OperationFactory(factory);
    }

    /**
     * The fragment itself is passed as owner of the back-press callback, and state collection is
     * launched in this fragment's lifecycle scope.
     */
    @Override public final void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);

        OnBackPressedDispatcher onBackPressedDispatcher = e0().z;
        // Fails fast on a null dispatcher before any callback is registered.
        Preconditions.checkExpressionNotNull(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");

        BackPressCallbacks.addCallback(onBackPressedDispatcher, this, new DispatchLambda(this,  7));

        CoroutineScopes.launch(NavHelper.lifecycleScope(this), null, 0, new CalibrationStateCollector(this, null), 3);
    }

    @Override
    public final void Content(ComposeContext context, int changed) {
        GroupComposer composer = (GroupComposer) context;
        composer.startRestartGroup(-1501718813);
        StateHolder calibrationState = ComposeState.collectAsState(this.getViewModel().configurationProvider, composer);
        Activity activity = n();
        // The activity is null while detached; a null window is passed through then instead of
        // failing.
        ConfigSelector.StatusBarEffect(activity != null ? activity.getWindow() : null, composer, 8);

        // Screen content is padded by the insets read from the composition local, so changing them
        // re-pads the box.
        UiModifier modifier = FlashUtils.padding(EmptyModifier.INSTANCE, InsetsPadding.paddingValues((Insets) composer.consume(InsetsPadding.LOCAL_INSETS_PADDING), composer));

        // Box layout node holding the calibration screen
        composer.startReplaceableGroup(733328855);
        MeasureRule measurePolicy = BoxLayout.measurePolicy(Alignments.DEFAULT, false, composer);
        composer.startReplaceableGroup(-1323940314);

        ScreenDensity density = (ScreenDensity) composer.consume(w0_2.e_2);
        DirectionValue layoutDirection = (DirectionValue) composer.consume(w0_2.k);
        t1_2 viewConfiguration = (t1_2) composer.consume(w0_2.o);
        Objects.requireNonNull(NodeCompanion.INSTANCE);
        NodeFactory factory = NodeSetters.CONSTRUCTOR;

        ComposableContent materialized = UiSupport.materialize(modifier);
        // The box node can only be emitted through a NodeApplier. Any other applier aborts
        // composition here, and nothing below runs.
        if (!(composer.applier instanceof NodeApplier)) {
            ComposeState.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // The node is created on first composition and reused on later recompositions.
        if (composer.inserting) composer.createNode(factory);
        else composer.useNode();
        composer.reusing = false;
        ComposeState.update(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
        ComposeState.update(composer, density, NodeSetters.SET_DENSITY);
        ComposeState.update(composer, layoutDirection, NodeSetters.SET_LAYOUT_DIRECTION);
        NodeUpdater updater = DeviceUtils.wrapComposition(composer, viewConfiguration, NodeSetters.SET_VIEW_CONFIGURATION, composer);

        Integer changedFlags = 0;
        ((ContentLambda) materialized).invoke(updater, composer, changedFlags);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-2137368960);
        CalibrationState value = (CalibrationState) calibrationState.getValue();

        CalibrationComposables composables = CalibrationComposables.INSTANCE;
        PacketFactory.render(value, null, null, null, CalibrationComposables.screenContent, composer, 24576, 14);

        // Every group opened above must be closed in reverse order before the restart group ends.
        // A start without a matching end corrupts composition.
        CalibrationPhase.endGroups(composer, false, false, true, false);

        composer.end(false);

        // A null scope means nothing read here can restart this group. Otherwise the block re-runs
        // Content with the same changed flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CalibrationContinuation(this, changed, 4);
        }
    }

    /**
     * The holder's value must be a CalibrationViewModel; anything else throws ClassCastException.
     */
    public final CalibrationViewModel getViewModel() {
        return (CalibrationViewModel)this.viewModelLazy.getValue();
    }
}

/*
 * Hosts the calibration screen as a Compose fragment. Construction sets up a lazily resolved
 * CalibrationViewModel. onCreate registers a back-press callback tied to this fragment's lifecycle
 * and starts a coroutine in its lifecycle scope that runs CalibrationEventsCoroutine. Content
 * collects the view model's state as Compose State, applies a status bar effect and inset padding,
 * and emits a Box whose single child is an AnimatedContent that switches on the current
 * CalibrationStep.
 */
package com.renrirel.capture.calibration.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.Alignment;

import androidx.activity.OnBackPressedDispatcherKt;

import androidx.compose.foundation.layout.BoxKt;

import app.calibration2.CalibrationComposables;
import app.calibration2.CalibrationStep;
import app.calibration2.CalibrationEventsCoroutineKt;
import app.calibration2.CalibrationViewModel;
import app.calibration2.ViewModelFactory;

import app.capture.dispatch.DispatchLambda;

import checks.Preconditions;

import com.renrirel.extensions.ui.fragment.base.BaseComposeFragment;

import androidx.compose.ui.layout.LayoutKt;

import tasks.ComposeState;

import device.messages.DeviceUtils;

import scopes.CoroutineScopes;

import app.device2.DeviceInfoLogger;

import kotlin.jvm.functions.Function3;

import glue.RecomposeLambda;
import functions.IndexedSupplier;

import helpers.NavHelper;

import app.insets.Insets;
import app.insets.InsetsPaddingKt;


import androidx.compose.foundation.layout.PaddingKt;

import lazy.OperationFactory;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.navigation.Navigator;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;

import androidx.compose.animation.AnimatedContentKt;

import app.calibration3.ConfigSelector;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

import java.util.Objects;

public final class CalibrationFragment extends BaseComposeFragment {
    public static final int $stable = 0;

    public factories.ViewModelFactory viewModelFactory;

    public DeviceInfoLogger deviceInfoLogger;
    /**
     * Read only through getViewModel, which casts its value to CalibrationViewModel; Content
     * reaches the screen state through that method.
     */
    public final OperationFactory viewModelLazy;

    public CalibrationFragment() {
        super();

        IndexedSupplier supplier = new IndexedSupplier(this, 26);
        ViewModelFactory factory = new ViewModelFactory(this, supplier, 0);
        this.viewModelLazy = new OperationFactory(factory);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Preconditions.checkExpressionNotNull(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");

        // The callback is registered with this fragment as lifecycle owner and enabled set to
        // true. It therefore takes part in back handling only while the fragment is at least
        // started, and it is removed when the fragment is destroyed.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new DispatchLambda(this,  7));

        // Running in the lifecycle scope means the events coroutine is cancelled together with the
        // fragment's lifecycle.
        CoroutineScopes.launch(NavHelper.lifecycleScope(this), null, 0, (scope, continuation) -> CalibrationEventsCoroutineKt.CalibrationEventsCoroutine(this, (kotlin.coroutines.Continuation) continuation), 3);
    }

    @Override
    public final void Content(Composer context, int changed) {
        Composer composer = context;
        // Each start group call here is matched by an end call below, in reverse order. The keys
        // identify these positions to the Compose runtime across recompositions, so changing the
        // nesting without changing the matching end calls breaks composition.
        composer.startRestartGroup(-1501718813);
        // Reading this State later in the same restart group makes Content recompose whenever the
        // view model emits a new step.
        State calibrationState = ComposeState.collectAsState(this.getViewModel().getState(), composer);
        Activity activity = getActivity();
        // The window is null when the fragment is not attached to an activity, and the effect then
        // receives null.
        ConfigSelector.StatusBarEffect(activity != null ? activity.getWindow() : null, composer, 8);

        // The padding comes from the Insets value read from the composition local
        // InsetsPaddingKt.DEFAULT at this point in the tree.
        Modifier modifier = PaddingKt.padding(Modifier.Companion, InsetsPaddingKt.insetsPadding((Insets) composer.consume(InsetsPaddingKt.DEFAULT), composer));

        // Box layout node holding the calibration screen
        composer.startReplaceableGroup(733328855);
        // Children are stacked at the top-start corner. The false means the Box does not pass its
        // minimum constraints on to its children.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);

        // Density, layout direction and view configuration are read from composition locals, so
        // the layout node gets the values in effect at this position.
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Objects.requireNonNull(ComposeUiNode.Companion);
        Function0 factory = ComposeUiNode.Companion.getConstructor();

        Function3 materialized = LayoutKt.materializerOf(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposeState.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first composition the node is created with the ComposeUiNode constructor. On later
        // recompositions the existing node is reused and only its properties are updated below.
        if (composer.getInserting()) composer.createNode(factory);
        else composer.useNode();
        composer.disableReusing();
        ComposeState.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeState.update(composer, density, ComposeUiNode.Companion.getSetDensity());
        ComposeState.update(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        Object updater = ComposeNodes.wrapComposition(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);

        Integer changedFlags = 0;
        // Materializing the modifier applies the inset padding to the node before its content is
        // composed.
        materialized.invoke(updater, composer, changedFlags);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-2137368960);
        // The current step selects which content AnimatedContent shows; when the step changes,
        // AnimatedContent animates from the old content to the new one.
        CalibrationStep value = (CalibrationStep) calibrationState.getValue();

        CalibrationComposables composables = CalibrationComposables.INSTANCE;
        AnimatedContentKt.AnimatedContent(value, null, null, null, null, null, (kotlin.jvm.functions.Function4) CalibrationComposables.composable, composer, 1572864, 62);

        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();

        composer.endReplaceableGroup();

        // endRestartGroup returns null when the group needs no restart. Otherwise the lambda given
        // to updateScope lets the runtime rerun Content with the same changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(this, changed, 4));
        }
    }

    /**
     * Content calls this on every composition to reach the state flow.
     */
    public final CalibrationViewModel getViewModel() {
        return (CalibrationViewModel)this.viewModelLazy.getValue();
    }
}

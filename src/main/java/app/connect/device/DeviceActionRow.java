/*
 * Packs several unrelated callbacks into one two-argument Kotlin lambda. The kind field picks
 * which body runs, and the three shared fields scope, enabled and target are cast to whatever that
 * body needs. Kind 0 turns two numbers into a coroutine launch of ScrollByBlock and answers true
 * at once. Kind 1 emits a Compose column holding a weighted row followed by one more child. Any
 * other kind routes a selected value to two Function1 callbacks. The scroll-state constructor
 * always yields kind 0, while the general one lets the caller pick, so the caller must pair each
 * kind with matching field types.
 */
package app.connect.device;

import app.actions.DeviceAction;
import app.camera.actions.ActionContentLambda;
import app.capture.controls.OnCleanupLambda;
import app.ui.EmptyValue;
import app.ui.IntValue;
import app.ui.SelectableValue;
import app.ui.button.ButtonPhase;
import flow.i3_2;
import flow.l3_2;
import flow.m3;

import com.renrirel.capture.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import scopes.CoroutineScopes;

public final class DeviceActionRow extends Lambda implements Function2 {
    /**
     * Holds a CoroutineScope for kind 0, a DeviceAction for kind 1 and a Function1 taking a
     * Boolean otherwise; a payload that doesn't match kind fails with ClassCastException at the
     * cast.
     */
    public final Object scope;
    /**
     * Passed to the scroll block for kind 0 and to the row's modifier and trailing control for
     * kind 1; for other kinds it decides which selections call the Boolean callback.
     */
    public final boolean enabled;
    /**
     * Holds a ScrollStateHolder for kind 0, a State holding a ButtonPhase for kind 1 and a
     * Function1 taking the selected int otherwise.
     */
    public final Object target;
    // Selects which of the grouped lambda bodies runs.
    public final int kind;

    public DeviceActionRow(CoroutineScope scope, boolean enabled, ScrollStateHolder scrollState) {
        super(2);
        this.kind = 0;
        this.scope = scope;
        this.enabled = enabled;
        this.target = scrollState;
    }

    /**
     * Dispatches on kind without checking its value, so any kind other than 0 or 1 runs the
     * selection branch.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                float x = ((Number) first).floatValue();
                float y = ((Number) second).floatValue();
                // The second argument is passed ahead of the first, and the block only runs later
                // in scope, so true is returned before any scrolling happens.
                CoroutineScopes.launch((CoroutineScope) this.scope, null, 0, new ScrollByBlock(this.enabled, (ScrollStateHolder) this.target, y, x, null), 3);
                return Boolean.TRUE;
            }
            case 1: {
                // Draws the action row: icon, title, an optional trailing control and a divider.
                Composer composer = (Composer) first;
                Composer composerImpl;
                // Skips the whole body only when the second argument masked by 11 equals 2 and the
                // composer allows skipping; for example 2 or 6 can skip, but 3 or 10 cannot.
                if ((((Number) second).intValue() & 11) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    // Height is read from the connect_device_action_row_height dimension resource
                    // through the composer.
                    androidx.compose.ui.Modifier sizedModifier = w.o0_2.h(w.o0_2.g(modifier), wh.d0.I(R.dimen.connect_device_action_row_height, composer));
                    // The same 16 is passed to each spacing call below, so changing it moves all
                    // of them together.
                    float padding = 16;
                    d5.b_2 defaultSpacing = e2.d_2.u;
                    androidx.compose.ui.Modifier columnModifier = wh.d0.D(q8.b_2.d0(sizedModifier, padding, 0.0F, 2), this.enabled, new OnCleanupLambda((DeviceAction) this.scope, 0));
                    DeviceAction action = (DeviceAction) this.scope;
                    boolean enabled = this.enabled;
                    State phaseState = (State) this.target;
                    Composer impl = composer;
                    // Every startReplaceableGroup here is closed in reverse order below, and the
                    // two startReusableNode calls are closed by the two endNode calls; adding or
                    // removing a step without its partner breaks the composer's group structure.
                    impl.startReplaceableGroup(-483455358);
                    androidx.compose.foundation.layout.Arrangement arrangements = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangements.getTop();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = w.q_2.a(i5.d_2.H, composer);
                    impl.startReplaceableGroup(-1323940314);
                    CompositionLocal densityKey = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
                    // Density, layout direction and view configuration come from composition
                    // locals so the new layout node gets the same values as its surroundings.
                    androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) impl.consume(densityKey);
                    CompositionLocal directionKey = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
                    androidx.compose.ui.unit.LayoutDirection direction = (androidx.compose.ui.unit.LayoutDirection) impl.consume(directionKey);
                    CompositionLocal configKey = androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration();
                    androidx.compose.ui.platform.ViewConfiguration config = (androidx.compose.ui.platform.ViewConfiguration) impl.consume(configKey);
                    Objects.requireNonNull(androidx.compose.ui.node.ComposeUiNode.Companion);
                    Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    Function3 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
                    if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    impl.startReusableNode();
                    // On first composition a fresh node is made from the ComposeUiNode
                    // constructor; on later passes the node already in place is reused.
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }

                    // Reusing is paused while the measure policy and the three locals are written
                    // into the node, and resumed right after.
                    impl.disableReusing();
                    Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    tasks.ComposeState.update(composer, columnPolicy, setPolicy);
                    Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
                    tasks.ComposeState.update(composer, density, setDensity);
                    Function2 setDirection = androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
                    tasks.ComposeState.update(composer, direction, setDirection);
                    Function2 setConfig = androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
                    tasks.ComposeState.update(composer, config, setConfig);
                    impl.enableReusing();
                    androidx.compose.runtime.SkippableUpdater updater = new androidx.compose.runtime.SkippableUpdater(composer);
                    // Applies the column modifier to the node through its materializer before any
                    // of the column's children are emitted.
                    columnContent.invoke(updater, composer, 0);
                    impl.startReplaceableGroup(2058660585);
                    impl.startReplaceableGroup(-1163856341);
                    // With fill set to true, the row takes all the height the column has left
                    // after its other child, which is emitted at the end.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
                    impl.startReplaceableGroup(693286680);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = w.l0_2.a(arrangements.getStart(), composer);
                    impl.startReplaceableGroup(-1323940314);
                    // The row node reads the same three locals again so its own setters receive
                    // them.
                    androidx.compose.ui.unit.Density rowDensity = (androidx.compose.ui.unit.Density) impl.consume(densityKey);
                    androidx.compose.ui.unit.LayoutDirection rowDirection = (androidx.compose.ui.unit.LayoutDirection) impl.consume(directionKey);
                    androidx.compose.ui.platform.ViewConfiguration rowConfig = (androidx.compose.ui.platform.ViewConfiguration) impl.consume(configKey);
                    Function3 rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
                    if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }

                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }

                    impl.disableReusing();
                    tasks.ComposeState.update(composer, rowPolicy, setPolicy);
                    tasks.ComposeState.update(composer, rowDensity, setDensity);
                    tasks.ComposeState.update(composer, rowDirection, setDirection);
                    tasks.ComposeState.update(composer, rowConfig, setConfig);
                    impl.enableReusing();
                    androidx.compose.runtime.SkippableUpdater rowUpdater = new androidx.compose.runtime.SkippableUpdater(composer);
                    rowContent.invoke(rowUpdater, composer, 0);
                    impl.startReplaceableGroup(2058660585);
                    impl.startReplaceableGroup(-678309503);
                    androidx.compose.foundation.layout.RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    c0.y0_2.a(qf.j_2.b0(action.icon, composer), null, q8.b_2.e0(modifier, padding, 0.0F, 0.0F, 0.0F, 14), 0L, composer, 440, 8);
                    String title = k2.q_2.E(action.title, composer);
                    q1.u_2 textStyle = ((l3_2) impl.consume(m3.a)).j;
                    // Weight 1 with fill gives the title the width left after the leading element
                    // and any trailing control, which keeps that control at the row's end.
                    i3_2.c(title, q8.b_2.d0(rowScope.weight(modifier, 1.0F, true), padding, 0.0F, 2), 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 2, null, textStyle, composer, 0, 3072, 24572);
                    // This group is opened whether or not a trailing control follows, so both
                    // paths leave the same group count.
                    impl.startReplaceableGroup(-877094565);
                    if (action.trailingAction != null) {
                        // Reading the State inside composition makes this body recompose when the
                        // phase changes.
                        ButtonPhase phase = (ButtonPhase) phaseState.getValue();
                        androidx.compose.ui.Modifier buttonModifier = w.o0_2.k(q8.b_2.e0(modifier, 0.0F, 0.0F, padding, 0.0F, 11), 96);
                        // Clicks go to an OnCleanupLambda of kind 1 for the action, and the
                        // content lambda is keyed to a fixed value so it keeps its identity across
                        // recompositions.
                        l5.f_2.c(phase, new OnCleanupLambda(action, 1), buttonModifier, enabled, 0L, null, null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -624418320, true, new ActionContentLambda(action, 8)), composer, 12583296, 112);
                    }

                    impl.endReplaceableGroup();
                    impl.endReplaceableGroup();
                    impl.endReplaceableGroup();
                    // Closes the row node; the two groups after it finish the row's own nesting.
                    impl.endNode();
                    impl.endReplaceableGroup();
                    impl.endReplaceableGroup();
                    // Emitted after the row is closed, so it becomes the column's second child,
                    // placed below the weighted row.
                    c7.a_2.k(null, 0L, 1, 0.0F, composer, 384, 11);
                    impl.endReplaceableGroup();
                    impl.endReplaceableGroup();
                    // Closes the column node; the last two calls end the column's outer groups.
                    impl.endNode();
                    impl.endReplaceableGroup();
                    impl.endReplaceableGroup();
                }

                return Unit.INSTANCE;
            }
            default: {
                // Reacts to a value being selected.
                SelectableValue value = (SelectableValue) first;
                boolean selected = (Boolean) second;
                // A null value is rejected here before any callback runs.
                Intrinsics.checkNotNullParameter(value, "value");
                // Deselection is ignored; only a true flag reaches either callback.
                if (selected) {
                    if (Intrinsics.areEqual(value, EmptyValue.INSTANCE)) {
                        // EmptyValue sends false to the scope callback only when enabled is true;
                        // with enabled false nothing is called.
                        if (this.enabled) {
                            ((Function1) this.scope).invoke(Boolean.FALSE);
                        }
                    } else {
                        // Any SelectableValue other than EmptyValue or IntValue throws
                        // NoWhenBranchMatchedException.
                        if (!(value instanceof IntValue)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }

                        // True goes to scope only when enabled is false, then the int always goes
                        // to target; for example, enabled false with IntValue 5 calls scope(true)
                        // and then target(5), while enabled true calls only target(5).
                        if (!this.enabled) {
                            ((Function1) this.scope).invoke(Boolean.TRUE);
                        }

                        ((Function1) this.target).invoke(((IntValue) value).value);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The caller picks kind here and must supply scope and target of the types that kind's branch
     * casts to.
     */
    public DeviceActionRow(boolean enabled, Object scope, Object target, int kind) {
        super(2);
        this.kind = kind;
        this.enabled = enabled;
        this.scope = scope;
        this.target = target;
    }
}

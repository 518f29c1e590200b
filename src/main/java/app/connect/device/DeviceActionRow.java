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

import f0.o2_2;
import f0.p2_2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceActionRow extends Lambda implements Function2 {
    public final Object scope;
    public final boolean enabled;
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

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // The first argument is read as x and the second as y, but the block receives y
                // before x.
                float x = ((Number) first).floatValue();
                float y = ((Number) second).floatValue();
                e5.d_2.A((CoroutineScope) this.scope, null, 0, new ScrollByBlock(this.enabled, (ScrollStateHolder) this.target, y, x, null), 3);
                // Returning true reports the scroll request as handled, even though the scroll
                // runs later in the scope.
                return Boolean.TRUE;
            }
            case 1: {
                // Draws the action row: icon, title, an optional trailing control and a divider.
                f0.h_2 composer = (f0.h_2) first;
                f0.x_2 composerImpl;
                // Bits 11 cover the changed flags of both parameters; when they equal 2 and the
                // composer can skip, nothing in this row changed, so drawing is skipped.
                if ((((Number) second).intValue() & 11) == 2 && (composerImpl = (f0.x_2) composer).x()) {
                    composerImpl.U();
                } else {
                    q0.j_2 modifier = q0.j_2.t;
                    q0.l_2 sizedModifier = w.o0_2.h(w.o0_2.g(modifier), wh.d0.I(R.dimen.connect_device_action_row_height, composer));
                    float padding = 16;
                    d5.b_2 defaultSpacing = e2.d_2.u;
                    q0.l_2 columnModifier = wh.d0.D(q8.b_2.d0(sizedModifier, padding, 0.0F, 2), this.enabled, new OnCleanupLambda((DeviceAction) this.scope, 0));
                    DeviceAction action = (DeviceAction) this.scope;
                    boolean enabled = this.enabled;
                    o2_2 phaseState = (o2_2) this.target;
                    f0.x_2 impl = (f0.x_2) composer;
                    impl.b0(-483455358);
                    w.h_2 arrangements = w.h_2.a;
                    w.c_2 verticalArrangement = w.h_2.c;
                    j1.b0_2 columnPolicy = w.q_2.a(i5.d_2.H, composer);
                    impl.b0(-1323940314);
                    p2_2 densityKey = androidx.compose.ui.platform.w0_2.e_2;
                    e2.b_2 density = (e2.b_2) impl.i(densityKey);
                    p2_2 directionKey = androidx.compose.ui.platform.w0_2.k;
                    e2.i_2 direction = (e2.i_2) impl.i(directionKey);
                    p2_2 configKey = androidx.compose.ui.platform.w0_2.o;
                    androidx.compose.ui.platform.t1_2 config = (androidx.compose.ui.platform.t1_2) impl.i(configKey);
                    Objects.requireNonNull(l1.c_2.m);
                    i1.a_2 nodeFactory = l1.b_2.b;
                    Function3 columnContent = dd.p_2.x(columnModifier);
                    // Nodes can only be emitted when the composer's applier is of the expected
                    // type; otherwise this call throws and the row is not drawn.
                    if (!(impl.a instanceof f0.d_2)) {
                        o9.e.M();
                        throw null;
                    }
                    impl.d0();
                    // While inserting, a fresh column node is created from the factory; on
                    // recomposition the existing node is reused instead.
                    if (impl.K) {
                        impl.j(nodeFactory);
                    } else {
                        impl.p0();
                    }

                    impl.x = false;
                    l1.a_2 setPolicy = l1.b_2.e;
                    // Measure policy, density, layout direction and view configuration are written
                    // to the node in this fixed order, and the row below repeats the same order.
                    o9.e.b0(composer, columnPolicy, setPolicy);
                    l1.a_2 setDensity = l1.b_2.d;
                    o9.e.b0(composer, density, setDensity);
                    l1.a_2 setDirection = l1.b_2.f;
                    o9.e.b0(composer, direction, setDirection);
                    l1.a_2 setConfig = l1.b_2.g;
                    o9.e.b0(composer, config, setConfig);
                    impl.o();
                    f0.a2_2 updater = new f0.a2_2(composer);
                    ((m0.d_2) columnContent).y(updater, composer, 0);
                    impl.b0(2058660585);
                    impl.b0(-1163856341);
                    // The row gets weight 1 inside the column, so it fills the height left over
                    // after the divider.
                    q0.l_2 rowModifier = w.r_2.a(k8.e.w, modifier, 1.0F, false, 2, null);
                    impl.b0(693286680);
                    j1.b0_2 rowPolicy = w.l0_2.a(w.h_2.b, composer);
                    impl.b0(-1323940314);
                    e2.b_2 rowDensity = (e2.b_2) impl.i(densityKey);
                    e2.i_2 rowDirection = (e2.i_2) impl.i(directionKey);
                    androidx.compose.ui.platform.t1_2 rowConfig = (androidx.compose.ui.platform.t1_2) impl.i(configKey);
                    Function3 rowContent = dd.p_2.x(rowModifier);
                    if (!(impl.a instanceof f0.d_2)) {
                        o9.e.M();
                        throw null;
                    }

                    impl.d0();
                    // Same insert-or-reuse step as for the column, this time for the inner row
                    // node.
                    if (impl.K) {
                        impl.j(nodeFactory);
                    } else {
                        impl.p0();
                    }

                    impl.x = false;
                    o9.e.b0(composer, rowPolicy, setPolicy);
                    o9.e.b0(composer, rowDensity, setDensity);
                    o9.e.b0(composer, rowDirection, setDirection);
                    o9.e.b0(composer, rowConfig, setConfig);
                    impl.o();
                    f0.a2_2 rowUpdater = new f0.a2_2(composer);
                    ((m0.d_2) rowContent).y(rowUpdater, composer, 0);
                    impl.b0(2058660585);
                    impl.b0(-678309503);
                    w.n0_2 rowScope = w.n0_2.a;
                    c0.y0_2.a(qf.j_2.b0(action.icon, composer), null, q8.b_2.e0(modifier, padding, 0.0F, 0.0F, 0.0F, 14), 0L, composer, 440, 8);
                    String title = k2.q_2.E(action.title, composer);
                    q1.u_2 textStyle = ((l3_2) impl.i(m3.a)).j;
                    // The title is weighted 1 so it takes the free width between the icon and any
                    // trailing button.
                    i3_2.c(title, q8.b_2.d0(w.m0_2.a(rowScope, modifier, 1.0F, false, 2, null), padding, 0.0F, 2), 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 2, null, textStyle, composer, 0, 3072, 24572);
                    impl.b0(-877094565);
                    // Without a trailing action only the icon and title are drawn, and no button
                    // state is read.
                    if (action.trailingAction != null) {
                        ButtonPhase phase = (ButtonPhase) phaseState.getValue();
                        // The button has 16 units of end padding and a fixed width of 96.
                        q0.l_2 buttonModifier = w.o0_2.k(q8.b_2.e0(modifier, 0.0F, 0.0F, padding, 0.0F, 11), 96);
                        l5.f_2.c(phase, new OnCleanupLambda(action, 1), buttonModifier, enabled, 0L, null, null,
                                r8.m0_2.v(composer, -624418320, new ActionContentLambda(action, 8)), composer, 12583296, 112);
                    }

                    // These calls close the groups opened for the row in reverse order, before the
                    // divider is emitted inside the column.
                    s.f_2.c(impl, false, false, false, true);
                    impl.p(false);
                    impl.p(false);
                    c7.a_2.k(null, 0L, 1, 0.0F, composer, 384, 11);
                    // Closes the column groups; the divider is drawn after the row has been
                    // closed.
                    s.f_2.c(impl, false, false, true, false);
                    impl.p(false);
                }

                return Unit.INSTANCE;
            }
            default: {
                // Reacts to a value being selected.
                SelectableValue value = (SelectableValue) first;
                boolean selected = (Boolean) second;
                Intrinsics.checkNotNullParameter(value, "value");
                // Deselection of any value is ignored.
                if (selected) {
                    // An empty selection calls the first callback with false, and only when the
                    // flag is set.
                    if (Intrinsics.areEqual(value, EmptyValue.INSTANCE)) {
                        if (this.enabled) {
                            ((Function1) this.scope).invoke(Boolean.FALSE);
                        }
                    } else {
                        // Any other value that is not an IntValue throws, so only empty and int
                        // values are accepted.
                        if (!(value instanceof IntValue)) {
                            throw new androidx.fragment.app.v_2((j1.u_2) null);
                        }

                        // The first callback gets true only when the flag is clear, and then the
                        // int is passed to the second callback.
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
     * The kind chooses the body that runs: 0 for scrolling, 1 for drawing the row, any other value
     * for the selection handler.
     */
    public DeviceActionRow(boolean enabled, Object scope, Object target, int kind) {
        super(2);
        this.kind = kind;
        this.enabled = enabled;
        this.scope = scope;
        this.target = target;
    }
}

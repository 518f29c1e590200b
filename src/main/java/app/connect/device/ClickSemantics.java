/*
 * Applies click semantics to the one object it is invoked with: an optional role, a labeled click
 * action wrapping onClick, and an extra entry when the element is disabled. Each entry is written
 * through g on the receiver cast to o1.i_2, so invoke must get that type or the cast throws
 * ClassCastException.
 */
package app.connect.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickSemantics extends Lambda implements Function1 {

    public final String label;
    public final Object onClick;
    public final Function0 onLongClick;
    public final Object onLongClickLabel;
    public final o1.f_2 role;
    public final boolean enabled;

    @Override // kh.Function1
    public final Object invoke(Object obj) {
        o1.s_2 semantics = (o1.s_2) obj;
        // Throws for a null receiver before any entry is written.
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        o1.f_2 role = this.role;
        // With no role given, no role entry is written at all.
        if (role != null) {
            o1.q_2.c(semantics, role.a);
        }
        String clickLabel = this.label;
        // onClick is held as Object and cast only here, so a value that isn't a Function0 fails
        // when invoke runs, not at construction.
        CalibrationRunner calibrationRunner = new CalibrationRunner((Function0) this.onClick, 0);
        sh.i_2[] properties = o1.q_2.a;
        o1.r_2 property = o1.h_2.c;
        o1.a_2 clickAction = new o1.a_2(clickLabel, calibrationRunner);
        ((o1.i_2) semantics).g(property, clickAction);
        Function0 function0 = this.onLongClick;
        if (function0 != null) {
            String longClickLabel = (String) this.onLongClickLabel;
            CalibrationRunner calibrationRunner2 = new CalibrationRunner(function0, 1);
            ((o1.i_2) semantics).g(o1.h_2.d, new o1.a_2(longClickLabel, calibrationRunner2));
        }
        // Only the disabled case adds an entry; an enabled element leaves o1.o.j unset.
        if (!this.enabled) {
            Unit unit = Unit.INSTANCE;
            o1.o.a.getClass();
            o1.i_2 configuration = ((o1.i_2) semantics);
            configuration.g(o1.o.j, unit);
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from field order: role, label, enabled, then onClick.
     */
    public ClickSemantics(o1.f_2 role, String str, boolean z, Function0 function0) {
        super(1);
        this.role = role;
        this.label = str;
        this.onLongClick = null;
        this.onLongClickLabel = null;
        this.enabled = z;
        this.onClick = function0;
    }
}

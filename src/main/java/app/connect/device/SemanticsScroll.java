/*
 * Writes scroll semantics onto the receiver: a range object built from two ScrollRangeValue views
 * of one ScrollPosition plus the reverse flag, stored through o1.q_2.g at index 6 when vertical or
 * o1.q_2.f at index 5 otherwise. When enabled it also registers an unlabeled action backed by a
 * DeviceActionRow that captures the coroutine scope, the axis and the scroll.
 */
package app.connect.device;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SemanticsScroll extends Lambda implements Function1 {

    public final boolean reverse;
    public final ScrollPosition scroll;
    public final boolean vertical;
    public final boolean enabled;
    public final Object scope;

    @Override // kh.Function1
    public final Object invoke(Object obj) {
        o1.s_2 semantics = (o1.s_2) obj;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        // Both ScrollRangeValue instances share the same ScrollPosition and differ only by the tag
        // 0 or 1.
        o1.g_2 scrollAxisRange = new o1.g_2(new ScrollRangeValue(this.scroll, 0), new ScrollRangeValue(this.scroll, 1), this.reverse);
        if (this.vertical) {
            // The index into o1.q_2.a pairs with the delegate used: 6 with g, 5 with f.
            o1.q_2.g.a(semantics, o1.q_2.a[6], scrollAxisRange);
        } else {
            o1.q_2.f.a(semantics, o1.q_2.a[5], scrollAxisRange);
        }
        // A disabled element still gets the range but no scroll action.
        if (this.enabled) {
            DeviceActionRow action = new DeviceActionRow(((CoroutineScope) this.scope), this.vertical, this.scroll);
            o1.h_2.a.getClass();
            o1.i_2 configuration = ((o1.i_2) semantics);
            o1.a_2 scrollAction = new o1.a_2(null, action);
            configuration.g(o1.h_2.e, scrollAction);
        }
        return Unit.INSTANCE;
    }

    /**
     * scope is kept as Object and cast back to CoroutineScope in invoke.
     */
    public SemanticsScroll(boolean reverse, boolean vertical, boolean enabled, ScrollPosition scroll, CoroutineScope scope) {
        super(1);
        this.reverse = reverse;
        this.vertical = vertical;
        this.enabled = enabled;
        this.scroll = scroll;
        this.scope = scope;
    }
}

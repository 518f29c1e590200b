/*
 * Supplies a Long taken from a SelectionRegistry on every call, and gives 0 when the registry is
 * null. Both $id branches of invoke and resolve do the same work, so $id does not change the
 * result.
 */
package app.gesture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import selection.SelectionRegistry;

public final class DurationLambda extends Lambda implements Function0 {
    public final SelectionRegistry $context;
    public final int $id;

    public DurationLambda(SelectionRegistry context, int id) {
        super(0);
        this.$id = id;
        this.$context = context;
    }

    // Next id from the registry, or 0 when there is none.
    public final Long resolve() {
        switch (this.$id) {
            case 0:
                // nextId is called again on every invocation; no value is cached in this object.
                return this.$context != null ? this.$context.nextId() : 0L;
            default:
                return this.$context != null ? this.$context.nextId() : 0L;
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return resolve();
            default:
                return resolve();
        }
    }
}

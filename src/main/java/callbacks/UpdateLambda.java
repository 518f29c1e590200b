/*
 * Builds a new subscriber list from the current one. Kind 19 returns a copy with subscriber
 * appended; every other kind returns a copy without it. The list passed in is never changed.
 */
package callbacks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

/**
 * Update of a subscriber list: kind 19 returns the list with the subscriber appended, kind 20 the
 * list without it.
 */
public final class UpdateLambda extends Lambda implements Function1 {
    public final Object subscriber;
    public final int kind;

    public UpdateLambda(Object subscriber, int kind) {
        super(1);
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object list) {
        if (this.kind == 19) {
            return CollectionsKt.plus((Collection) list, this.subscriber);
        }
        // minus removes only the first element equal to subscriber, so a subscriber added twice
        // keeps one copy.
        return CollectionsKt.minus((Iterable) list, this.subscriber);
    }
}

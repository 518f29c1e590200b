/*
 * Renders an annotated string together with a list through OperationFactory.render, in one of two
 * ways chosen by $variant, which is fixed at construction. Variant 0 may skip rendering and tells
 * the composer to jump past the group, while any other variant always renders. The generic invoke
 * unboxes its arguments and calls the typed invoke in both branches, then returns Unit.
 */
package app.gesture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

public final class ContentLambda extends Lambda implements Function2 {
    public final AnnotatedString $editable;
    public final int $variant;
    public final List $id;
    public final int $state;

    public ContentLambda(AnnotatedString editable, List id, int state, int variant) {
        super(2);
        this.$editable = editable;
        this.$id = id;
        this.$state = state;
        this.$variant = variant;
    }

    public final void invoke(Composer composeContext, int changed) {
        switch (this.$variant) {
            case 0:
                // Skips when nothing changed and the composer allows it.
                if ((changed & 11) != 2 || !((Composer) composeContext).getSkipping()) {
                    // Keeps only the bits of $state under mask 14 and adds 64; for example, state
                    // 7 gives 6 | 64 = 70.
                    OperationFactory.render(this.$editable, this.$id, composeContext, (this.$state & 14) | 64);
                } else {
                    ((Composer) composeContext).skipToGroupEnd();
                    return;
                }
                break;
            default:
                // This branch ignores the changed argument and passes $state with bit 0 set, so 6
                // becomes 7.
                OperationFactory.render(this.$editable, this.$id, composeContext, this.$state | 1);
                break;
        }
    }

    @Override // functions.ChangeListener
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}

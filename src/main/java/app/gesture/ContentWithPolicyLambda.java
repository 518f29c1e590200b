/*
 * Captures all ten arguments of a TextComposables.annotatedText call, including the map, and
 * replays that call when invoked with a composer. invoke casts its first argument to Composer and
 * unboxes the second without using it. Every stored value is passed through unchanged except
 * $state, which gets its lowest bit set.
 */
package app.gesture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import textui.TextComposables;

import java.util.Map;

public final class ContentWithPolicyLambda extends Lambda implements Function2 {
    public final AnnotatedString $editable;
    public final boolean $enabled;
    public final int $flags;
    public final int $pad;
    public final TextStyle $type;
    public final int $maxLines;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final int $state;
    public final Map $value;

    public ContentWithPolicyLambda(AnnotatedString editable, Modifier modifier, TextStyle type, Function1 onClick, int flags, boolean enabled, int maxLines, Map value, int state, int pad) {
        super(2);
        this.$editable = editable;
        this.$modifier = modifier;
        this.$type = type;
        this.$onClick = onClick;
        this.$flags = flags;
        this.$enabled = enabled;
        this.$maxLines = maxLines;
        this.$value = value;
        this.$state = state;
        this.$pad = pad;
    }

    @Override // functions.ChangeListener
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        ((Number) obj2).intValue();
        // $state | 1 sets bit 0, so 2 becomes 3; $pad goes last, after the composer and the state.
        TextComposables.annotatedText(this.$editable, this.$modifier, this.$type, this.$onClick, this.$flags, this.$enabled, this.$maxLines, this.$value, composeContext, this.$state | 1, this.$pad);
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of one TextComposables.stringText call and replays that call when
 * invoked with a composer. invoke casts its first argument to Composer and ignores the value of
 * the second. It passes the nine stored values back in their original order, and only the changed
 * flags are altered.
 */
package app.gesture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import textui.TextComposables;

public final class ComposeCallLambda extends Lambda implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final int $changed;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final int $style;
    public final TextStyle $type;
    public final String $visible;
    public final int $state;

    public ComposeCallLambda(String visible, Modifier modifier, TextStyle type, Function1 onClick, int flags, boolean enabled, int style, int changed, int state) {
        super(2);
        this.$visible = visible;
        this.$modifier = modifier;
        this.$type = type;
        this.$onClick = onClick;
        this.$flags = flags;
        this.$enabled = enabled;
        this.$style = style;
        this.$changed = changed;
        this.$state = state;
    }

    @Override // functions.ChangeListener
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        ((Number) obj2).intValue();
        // $changed | 1 forces bit 0 on, so 4 becomes 5 and 5 stays 5.
        TextComposables.stringText(this.$visible, this.$modifier, this.$type, this.$onClick, this.$flags, this.$enabled, this.$style, composeContext, this.$changed | 1, this.$state);
        return Unit.INSTANCE;
    }
}

package app.gesture;

import core.Unit;
import functions.ChangeListener;
import functions.Function1;
import lambdas.Lambda;
import modifier.Modifier;
import runtime.ComposeContext;
import text.AnnotatedText;
import text.TextStyle;
import textui.TextComposables;

import java.util.Map;

/**
 * Restart block that re-invokes the annotated text composable with its original arguments.
 */
public final class ContentWithPolicyLambda extends Lambda implements ChangeListener {
    public final AnnotatedText $editable;
    public final boolean $enabled;
    public final int $flags;
    public final int $pad;
    public final TextStyle $type;
    public final int $maxLines;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final int $state;
    public final Map $value;

    public ContentWithPolicyLambda(AnnotatedText editable, Modifier modifier, TextStyle type, Function1 onClick, int flags, boolean enabled, int maxLines, Map value, int state, int pad) {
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
        ComposeContext composeContext = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the state mask so the restarted call does not skip; pad is passed
        // unchanged.
        TextComposables.annotatedText(this.$editable, this.$modifier, this.$type, this.$onClick, this.$flags, this.$enabled, this.$maxLines, this.$value, composeContext, this.$state | 1, this.$pad);
        return Unit.INSTANCE;
    }
}

/*
 * Maps any list item to one fixed layout id, boxed as an Integer; the item itself is never read,
 * so every item gets the same view type.
 */
package layouts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gives every list item the same layout, which doubles as its view type.
 */
public final class ItemLayoutProvider extends Lambda implements Function1 {
    public final int layout;
    public final int kind;

    public ItemLayoutProvider(int layout, int kind) {
        super(1);
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return Integer.valueOf(this.layout);
    }
}

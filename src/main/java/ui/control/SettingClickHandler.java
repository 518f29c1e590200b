/*
 * Two-argument callback adapter whose behaviour depends on kind. Kind 0 handles a value selection
 * and forwards an integer, and any other kind turns a view into a LifecycleViewHolder through the
 * stored callback.
 */
package ui.control;

import android.view.View;
import app.ui.IntValue;
import app.ui.SettingBase;
import kotlin.Unit;
import checks.Preconditions;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import picker.LifecycleViewHolder;

public final class SettingClickHandler extends Lambda implements Function2 {
    public final Function1 callback;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SettingBase value = (SettingBase) obj;
                boolean checked = ((Boolean) obj2).booleanValue();
                Preconditions.checkNotNull(value, "value");
                // An unchecked selection does nothing. A checked one must carry an IntValue, and
                // its int is passed to the callback; any other value throws
                // IllegalArgumentException.
                if (checked) {
                    if (value instanceof IntValue) {
                        this.callback.invoke(Integer.valueOf(((IntValue) value).value));
                    } else {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                ((Number) obj2).intValue();
                Preconditions.checkNotNull(view, "view");
                // The callback's result is cast, so the callback must return a
                // LifecycleViewHolder.
                return (LifecycleViewHolder) this.callback.invoke(view);
            }
        }
    }

    public SettingClickHandler(Function1 function1, int kind) {
        super(2);
        this.kind = kind;
        this.callback = function1;
    }
}

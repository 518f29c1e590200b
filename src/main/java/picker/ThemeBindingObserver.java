/*
 * A LiveData observer whose kind picks one of three behaviours: 0 sets text from a CharSequence, 1
 * sets text from a string resource id, and any other kind hands a one-shot event's value to a
 * handler. The target field holds the TextView or the handler that matches the kind.
 */
package picker;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import event.Event;
import kotlin.jvm.functions.Function1;
import checks.Preconditions;
import kotlin.Unit;

public final class ThemeBindingObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * This is the event-handler mode; kind 2 falls through to the default branch of onChanged.
     */
    public ThemeBindingObserver(Function1 eventHandler) {
        this.kind = 2;
        this.target = eventHandler;
    }


    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 -> {
                CharSequence it = (CharSequence) value;
                ((TextView) target).setText(it == null ? "" : it);
            }
            case 1 -> {
                Integer it = (Integer) value;
                Unit result;
                if (it == null) {
                    result = null;
                } else {
                    ((TextView) target).setText(it);
                    result = Unit.INSTANCE;
                }

                // A null resource id leaves result null, and this clears the text.
                if (result == null) {
                    ((TextView) target).setText((CharSequence) null);
                }
            }
            default -> {
                Event it = (Event) value;
                if (it != null) {
                    Function1 eventHandler = (Function1) target;
                    Preconditions.checkNotNullParameter(eventHandler, "handleEvent");
                    // The handled flag delivers each event once, even if the same event is emitted
                    // again. The flag is set only after the handler returns, so an exception
                    // leaves the event unhandled.
                    if (!it.handled) {
                        eventHandler.invoke(it.value);
                        it.handled = true;
                    }
                }
            }
        }
    }

    public ThemeBindingObserver(TextView textView, int kind) {
        this.kind = kind;
        this.target = textView;
    }
}

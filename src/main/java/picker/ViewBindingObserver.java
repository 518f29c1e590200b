/*
 * A LiveData observer that applies each value to a view, with kind choosing the property: 0 sets
 * activated, 1 installs a click listener built from the given function, 2 sets enabled, and any
 * other kind sets visibility.
 */
package picker;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import checks.Preconditions;
import app.onboarding.DismissClickListener;
import app.prefs.MathUtils;

public final class ViewBindingObserver implements Observer {
    public final int kind;
    public final View view;

    public ViewBindingObserver(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }


    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 -> {
                View target = view;
                Boolean it = (Boolean) value;
                Preconditions.checkNotNullParameter(target, "$this_bindActivated");
                // Only this mode checks the value itself for null; the enabled and visible modes
                // treat null as false instead.
                Preconditions.checkNotNullExpressionValue(it, "it");
                target.setActivated(it);
            }
            case 1 -> {
                View target = view;
                Function0 listener = (Function0) value;
                Preconditions.checkNotNullParameter(target, "$this_bindClickListener");
                // Each emitted function replaces the view's previous click listener.
                target.setOnClickListener(new DismissClickListener(listener, 2));
            }
            case 2 -> {
                View target = view;
                Boolean it = (Boolean) value;
                Preconditions.checkNotNullParameter(target, "$this_bindEnabled");
                // Comparing with true turns null into false, so a missing value disables the view.
                target.setEnabled(Preconditions.areEqual((Object) it, (Object) true));
            }
            default -> {
                View target = view;
                Boolean it = (Boolean) value;
                Preconditions.checkNotNullParameter(target, "$this_bindVisible");
                // The same rule applies here: null counts as false and hides the view.
                MathUtils.setVisible(target, Preconditions.areEqual((Object) it, (Object) true));
            }
        }
    }
}

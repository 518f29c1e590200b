/*
 * A frame layout that inflates its content from a fixed layout resource into itself and exposes
 * two name and value text views and a divider by id. setHasValuesVisible shows or hides the second
 * name, second value and divider together, leaving the first pair as it is.
 */
package com.renrirel.capture.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrirel.capture.R;

import app.prefs.MathUtils;

import checks.Preconditions;

public final class ValueBubbleView extends FrameLayout {
    /**
     * Each getter searches the view tree on every call and fails through Preconditions when the
     * inflated layout lacks the id.
     */
    public final TextView getName1() {
            final View view = this.findViewById(R.id.name1);
            Preconditions.checkNotNullExpressionValue(view, "findViewById(R.id.name1)");
            return (TextView)view;
    }

    private final View getDelimiter() {
        final View viewById = this.findViewById(R.id.divider);
        Preconditions.checkNotNullExpressionValue(viewById, "findViewById(R.id.divider)");
        return viewById;
    }

    public final TextView getName2() {
        final View viewById = this.findViewById(R.id.name2);
        Preconditions.checkNotNullExpressionValue(viewById, "findViewById(R.id.name2)");
        return (TextView)viewById;
    }

    public final TextView getValue1() {
        final View viewById = this.findViewById(R.id.value1);
        Preconditions.checkNotNullExpressionValue(viewById, "findViewById(R.id.value1)");
        return (TextView)viewById;
    }

    public final TextView getValue2() {
        final View viewById = this.findViewById(R.id.value2);
        Preconditions.checkNotNullExpressionValue(viewById, "findViewById(R.id.value2)");
        return (TextView)viewById;
    }

    public ValueBubbleView(final Context context, final AttributeSet set) {
        super(context, set);
        Preconditions.checkNotNullParameter(context, "context");
        // Attaching to this view as root must happen before any getter is called, since the
        // getters find children by id.
        LayoutInflater.from(context).inflate(R.layout.view_value_bubble, this);
    }

    public final void setHasValuesVisible(final boolean visible) {
        MathUtils.setVisible((View)this.getDelimiter(), visible);
        MathUtils.setVisible((View)this.getName2(), visible);
        MathUtils.setVisible((View)this.getValue2(), visible);
    }
}

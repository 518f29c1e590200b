package ui.progress;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Keeps the index and value next to the data passed to the base class.
 */
public final class ProgressHolder extends ObservableProperty {
    public final int index;
    public final Object value;

    public ProgressHolder(final Object data, final Object value, final int index) {
        super(data);
        this.index = index;
        this.value = value;
    }

    /**
     * The owner (value) updates itself after each change: index 0 redraws a drawable, index 1 lays
     * a view out again, any other index refreshes a view's drawable state.
     */
    @Override
    public void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
        switch (index) {
            case 0:
                ((Drawable) value).invalidateSelf();
                return;
            case 1:
                ((View) value).requestLayout();
                return;
            default:
                ((View) value).refreshDrawableState();
        }
    }

    /**
     * The property's current data, read on behalf of the owner.
     */
    public final Object getValue(final KProperty property) {
        return getValue(value, property);
    }

    /**
     * Sets the property on behalf of the owner, which then updates itself.
     */
    public final void setValue(final KProperty property, final Object newValue) {
        setValue(value, property, newValue);
    }
}

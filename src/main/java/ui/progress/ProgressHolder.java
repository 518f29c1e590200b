package ui.progress;

import kotlin.properties.ObservableProperty;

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
}

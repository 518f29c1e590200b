/*
 * Holds an event payload with a mutable handled flag; equals and hashCode look only at the
 * payload, so two events with equal values compare equal whatever their handled state.
 */
package event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the value of an event.
 */
public final class Event {

    public final Object value;

    public boolean handled;

    public Event(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Event)) return false;

        if (!Intrinsics.areEqual(value, ((Event) other).value))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return (value == null) ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "Event(value=" + value + ")";
    }
}

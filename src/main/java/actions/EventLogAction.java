/*
 * Defers building an analytics debug line until something invokes it. The constructor only stores
 * the name, the bundle and the kind, and invoke does the concatenation, so the string is built
 * only when it is asked for.
 */
package actions;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The debug message of an analytics event, "NAME: params", built only when a log writer asks for
 * it. kind 10 is the Firebase event logger's message, the only one in use.
 */
public final class EventLogAction extends Lambda implements Function0 {
    public final String eventName;
    public final Bundle params;
    public final int kind;

    public EventLogAction(String eventName, Bundle params, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.eventName = eventName;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The same form as the Facebook logger's debug line.
        return eventName + ": " + params;
    }
}

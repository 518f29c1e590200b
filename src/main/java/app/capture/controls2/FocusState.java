/*
 * Base for focus states that carry an enabled flag and a callback, both fixed at construction.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;

public  abstract class FocusState  {
    public final Function0 callback;

    public final boolean enabled;
    public FocusState(boolean enabled, Function0 func) {
        this.enabled = enabled;
        this.callback = func;
    }
}

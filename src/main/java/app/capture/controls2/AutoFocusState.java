/*
 * Focus state that is always enabled and runs the given callback.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;

public final class AutoFocusState extends FocusState {
    public AutoFocusState(Function0 callback) {
        super(true, callback);
    }
}

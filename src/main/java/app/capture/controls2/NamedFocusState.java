/*
 * Item that is always enabled and carries a name and a callback.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;

public final class NamedFocusState extends Item {
    public NamedFocusState( String name, Function0 callback) {
        super(true, name, callback);
    }
}

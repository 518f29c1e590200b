/*
 * PublicState marking a retry, constructed with a zero-argument function.
 */
package app.camera.device2;

import kotlin.jvm.functions.Function0;

public final class Retrying
extends PublicState {
    public Retrying(Function0 function0) {
        super();
    }
}

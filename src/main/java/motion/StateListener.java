/*
 * A Function1 whose default onStateChanged boxes the int state id and passes it to invoke.
 */
package motion;

import kotlin.jvm.functions.Function1;

/**
 * Callback of InterceptingMotionLayout, called with the layout's current state id.
 */
public interface StateListener extends Function1 {

    /**
     * Hands the state id on to the function.
     */
    default void onStateChanged(int stateId) {
        invoke(stateId);
    }
}

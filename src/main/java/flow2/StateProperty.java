/*
 * Singleton property reference to StateHolder.state, described by its name and getter signature;
 * get reads the property by casting the receiver to StateHolder and calling getState.
 */
package flow2;

import kotlin.jvm.internal.PropertyReference1Impl;

import model.StateHolder;

public final class StateProperty extends PropertyReference1Impl {
    public static final StateProperty INSTANCE = new StateProperty();

    public StateProperty() {
        super(StateHolder.class, "state", "getState()Lkotlinx/coroutines/flow/Flow;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateHolder) obj).getState();
    }
}

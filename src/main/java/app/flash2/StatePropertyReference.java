/*
 * Reflective property reference to StateOwner.state. FlashStateHolder passes INSTANCE to pick each
 * device's state flow, and get casts its receiver to StateOwner before calling getState.
 */
package app.flash2;

import app.state.StateOwner;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StatePropertyReference extends PropertyReference1Impl {
    public static final StatePropertyReference INSTANCE;

    static {
        INSTANCE = new StatePropertyReference();
    }

    public StatePropertyReference() {
        super(StateOwner.class, "state", "getState()Lkotlinx/coroutines/flow/Flow;", 0);
    }

    @Override
    public final Object get(final Object receiver) {
        return ((StateOwner)receiver).getState();
    }
}

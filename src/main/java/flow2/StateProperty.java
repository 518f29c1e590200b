package flow2;

import lh.o;

import model.StateHolder;

public final class StateProperty extends o {
    public static final StateProperty INSTANCE = new StateProperty();

    public StateProperty() {
        // The name and signature must match StateHolder.getState, which returns a Flow.
        super(StateHolder.class, "state", "getState()Lkotlinx/coroutines/flow/Flow;");
    }

    @Override
    public final Object get(Object obj) {
        // obj must be a StateHolder; any other type fails the cast.
        return ((StateHolder) obj).getState();
    }
}

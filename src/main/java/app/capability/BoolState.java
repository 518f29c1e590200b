package app.capability;

import capabilities.Capability;
import holders.StateHolder;

/**
 * State holder whose starting value depends on the mode passed in.
 */
public final class BoolState extends StateHolder implements Capability {
    public BoolState(int mode) {
        // modes 1 and 2 start from the holder's default value, any other mode from false
        super(mode != 1 && mode != 2 ? Boolean.FALSE : null, mode != 1 && mode != 2 ? 0 : 1, null);
    }
}

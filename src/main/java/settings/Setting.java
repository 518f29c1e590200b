/*
 * Reads a setting's value as a state flow and assigns new values.
 */
package settings;

import kotlinx.coroutines.flow.StateFlow;

public interface Setting {

    public abstract StateFlow getValue();

    public abstract void setValue(Object newValue);

}

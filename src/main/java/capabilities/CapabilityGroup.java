/*
 * Makes a device's capability list available under two names. capabilities() defaults to
 * getCapabilities(), so implementers supply only the latter.
 */
package capabilities;

import java.util.List;

/**
 * A device's group of capabilities (name, model, power and so on), read as one list.
 */
public interface CapabilityGroup {

    List getCapabilities();

    /**
     * The same list, under the name the flash and exposure code reads it by.
     */
    default List capabilities() {
        return getCapabilities();
    }
}

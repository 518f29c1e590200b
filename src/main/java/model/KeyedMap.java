/*
 * Mutable holder that pairs a String key with a raw Map of values; both fields can be reassigned.
 */
package model;

import java.util.Map;

public final class KeyedMap {
    public String key;
    public Map values;

    public KeyedMap(String key, Map values) {
        this.key = key;
        this.values = values;
    }

}

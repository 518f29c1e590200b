/*
 * Marker type for values that can be stored through Java serialization.
 */
package storage;

import java.io.Serializable;

public interface Persistable extends Serializable {
}

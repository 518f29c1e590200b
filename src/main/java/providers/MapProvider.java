/*
 * Provider that returns an unmodifiable view of the map it was given, so later changes to that map
 * still show through.
 */
package providers;

import java.util.Collections;
import java.util.Map;

public final class MapProvider implements ServiceProvider {
    public final Map map;

    public MapProvider(Map map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override // inject.Provider
    public final Object get() {
        return this.map;
    }
}

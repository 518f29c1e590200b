/*
 * Lazily creates and caches Setting objects by string key in two insertion-ordered maps, one for
 * manual entries and one for auto entries.
 */
package app.devicegroups;

import config.ConfigSelector;
import java.util.LinkedHashMap;
import java.util.Map;
import settings.Setting;
import settings.StateFlowSetting;

public final class ManualTemperatureStorage {
    public final LinkedHashMap manualEntries = new LinkedHashMap();
    public final LinkedHashMap autoEntries = new LinkedHashMap();

    public final Setting getOrCreateEntry(Map map, String str, Object obj) {
        Object obj2 = map.get(str);
        // On a miss, the third argument seeds a new StateFlowSetting. On a hit it is ignored, so a
        // second call with key "a" and a different default returns the first setting.
        if (obj2 == null) {
            obj2 = new StateFlowSetting(ConfigSelector.createState(obj));
            map.put(str, obj2);
        }
        return (Setting) obj2;
    }

}

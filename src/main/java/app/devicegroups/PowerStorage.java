/*
 * Keyed cache of Setting objects across three insertion-ordered maps, for manual power, auto power
 * and flash entries; getOrCreateEntry works on whichever map the caller passes.
 */
package app.devicegroups;

import config.ConfigSelector;
import java.util.LinkedHashMap;
import java.util.Map;
import settings.Setting;
import settings.StateFlowSetting;

public final class PowerStorage {
    public final LinkedHashMap manualPowerEntries = new LinkedHashMap();
    public final LinkedHashMap autoPowerEntries = new LinkedHashMap();
    public final LinkedHashMap flashEntries = new LinkedHashMap();

    public final Setting getOrCreateEntry(Map map, String str, Object obj) {
        Object obj2 = map.get(str);
        // A key that is absent or mapped to null gets a new StateFlowSetting seeded from obj. An
        // existing entry is returned unchanged, and obj is discarded.
        if (obj2 == null) {
            obj2 = new StateFlowSetting(ConfigSelector.createState(obj));
            map.put(str, obj2);
        }
        return (Setting) obj2;
    }

}

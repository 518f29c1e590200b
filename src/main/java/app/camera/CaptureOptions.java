package app.camera;

import kotlin.collections.MapsKt;
import java.util.Map;

/**
 * Maps camera ids to DeviceCharacteristics and starts out empty.
 */
public final class CaptureOptions {
    public Map values = MapsKt.emptyMap();
}

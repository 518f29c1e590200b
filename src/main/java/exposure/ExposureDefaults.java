/*
 * Fixed starting values used by the exposure storage are ISO 100, a shutter speed derived from
 * ConfigSelector.range(1, 3) and an aperture of 1.5, and combineFlows merges two flows through
 * FlowUtils.combine with a fixed combining lambda.
 */
package exposure;

import app.bluetooth.CoroutineLambda;
import app.exposure.Aperture;
import app.exposure.Iso;
import app.exposure.ShutterSpeed;
import app.exposure.ShutterSpeeds;
import config.ConfigSelector;
import flows.FlowUtils;
import kotlinx.coroutines.flow.Flow;

public abstract class ExposureDefaults {
    public static final Iso defaultIso = new Iso(100);
    public static final ShutterSpeed defaultShutter = (ShutterSpeed) ShutterSpeeds.toShutterSpeed(ConfigSelector.range(1, 3));
    public static final Aperture defaultEv = new Aperture(1.5f);

    public static Flow combineFlows(Flow flow, Flow otherFlow) {
        return FlowUtils.combine(flow, otherFlow, new CoroutineLambda(null, 13));
    }
}

/*
 * For each upstream value, this collector picks a map and emits the entry under tag to downstream,
 * returning downstream's result so that suspension passes through. For kind 1 the map is the
 * colors field of a CalibrationData. For every other kind the value itself is cast to Map, so a
 * value of another type fails with ClassCastException.
 */
package camera.calibration;

import java.util.Map;

import app.calibration.CalibrationData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector behind CaseDispatchSuspend: passes on, for each upstream value, its entry under
 * the tag. Kind 1 reads calibration data, whose colour configurations are keyed by camera id; the
 * other kinds read per-channel state maps keyed by channel.
 */
public final class ActionHandler implements FlowCollector {
    public final FlowCollector downstream;
    public final String tag;
    public final int kind;

    public ActionHandler(FlowCollector downstream, String tag, int kind) {
        this.downstream = downstream;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Map entries = kind == 1 ? ((CalibrationData) value).colors : (Map) value;
        // A missing entry is passed on as null.
        return downstream.emit(entries.get(tag), continuation);
    }
}

/*
 * A cold Flow. Each collect builds a fresh mapLatest over upstream, casts each value to
 * CalibrationData and keeps the entries of filter.filteredCameras whose id is a key of
 * readoutTimes.
 */
package transform;

import app.calibration.CalibrationData;
import app.camera.characteristics.CameraDescriptor;

import camera.calibration.CameraEligibilityFilter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * For each calibration state upstream, the filter's eligible cameras that the state holds readout
 * times for, in the filter's order: the cameras capture can use.
 */
public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final CameraEligibilityFilter filter;
    public final int kind;

    public MappedFlow(Flow upstream, CameraEligibilityFilter filter, int kind) {
        this.upstream = upstream;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // mapLatest cancels the mapping for a state once a newer state arrives, so when states
        // come quickly, only the latest state's list reaches the collector.
        Flow cameras = FlowKt.mapLatest(upstream, (state, frame) -> {
            // A new list is built for each state, so a list that was already emitted never changes
            // later.
            ArrayList calibrated = new ArrayList();
            for (Object camera : filter.filteredCameras) {
                // A camera without a readout time is dropped, so an empty readoutTimes map yields
                // an empty list.
                if (((CalibrationData) state).readoutTimes.containsKey(((CameraDescriptor) camera).id)) {
                    calibrated.add(camera);
                }
            }
            return calibrated;
        });
        Object result = cameras.collect(collector, continuation);
        // COROUTINE_SUSPENDED is passed back so that the caller suspends; any other result means
        // collection finished, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

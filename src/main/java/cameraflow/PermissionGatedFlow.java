/*
 * When collected, this flow maps each upstream permission event to the repository's
 * calibrationsByCamera and emits that value to the collector. The field is read again on every
 * event, so each grant gets the repository's current value. mapLatest cancels a mapping that is
 * still running when a newer event arrives.
 */
package cameraflow;

import android.hardware.camera2.CameraManager;

import com.renrirel.capture.calibration.repository.source.CalibrationRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The default calibration of the repository's cameras, given each time the upstream reports the
 * camera permission as granted (upstream passes on only grants).
 */
public final class PermissionGatedFlow implements Flow {
    public final Flow permissionFlow;
    public final CalibrationRepository repository;
    public final CameraManager cameraManager;
    public final int kind;

    public PermissionGatedFlow(Flow permissionFlow, CalibrationRepository repository, CameraManager cameraManager, int kind) {
        this.permissionFlow = permissionFlow;
        this.repository = repository;
        this.cameraManager = cameraManager;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow defaults = FlowKt.mapLatest(permissionFlow, (granted, frame) -> repository.calibrationsByCamera);
        Object result = defaults.collect(collector, continuation);
        // If collect suspended, COROUTINE_SUSPENDED is passed back so the caller suspends;
        // otherwise completion returns Unit, as the suspend calling convention requires.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

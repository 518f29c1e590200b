/*
 * Derives, for one camera, the ISO, shutter speed and aperture values offered to the user and
 * publishes them as flows, all inside the constructor. ISO values are generated in third-stop
 * steps over the camera's sensitivity range. Shutter speeds are the slice of the fixed
 * ShutterSpeeds table that lies inside the camera's exposure-time range. Apertures come from
 * LENS_INFO_AVAILABLE_APERTURES. The shutter flow is fed by the flash manager's state flow, and
 * isoState, shutterSpeedState and apertureState are combined into exposureRanges; both derived
 * flows start eagerly in sessionScope, seeded with the full lists.
 */
package app.exposure;

import app.collect.DelayedCollector;
import kotlin.collections.EmptyList;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import kotlin.collections.builders.ListBuilder;
import c4.BoundFlow;
import app.capture.FlashManagerHolder;
import app.capture.IsPro11Reference;
import collections.CollectionUtils;
import timing.Duration;
import app.camera2.CameraOperations;
import app.camera2.CaptureSessionController;
import flows.FlowUtils;
import app.camera.characteristics.CameraMetadataKeys;
import config.ConfigSelector;
import kotlin.ranges.ClosedRange;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.CoroutineScope;
import checks.Preconditions;
import sensors.IsoRange;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CameraExposureState {
    public final String cameraId;
    public final List<Iso> isoValues;
    public final MutableStateFlow isoState;
    public final List<ShutterSpeed> shutterSpeedValues;
    public final StateFlow shutterSpeedState;
    public final List<Aperture> apertureValues;
    public final MutableStateFlow apertureState;
    public final StateFlow exposureRanges;

    public CameraExposureState(FlashSource shutterRangeLimitationProvider, CoroutineScope sessionScope, CameraManager androidCameraManager, CameraOperations session) {
        // getCameraCharacteristics declares a checked exception; it is rethrown unchanged
        try {
            List list;
            List list2;
            Preconditions.checkNotNull(shutterRangeLimitationProvider, "shutterRangeLimitationProvider");
            Preconditions.checkNotNull(sessionScope, "sessionScope");
            Preconditions.checkNotNull(androidCameraManager, "androidCameraManager");
            Preconditions.checkNotNull(session, "session");
            this.cameraId = ((CaptureSessionController) session).getCameraId();
            ClosedRange isoRange = CameraMetadataKeys.j(androidCameraManager, this.cameraId);
            // A null range skips generation and leaves isoValues empty.
            if (isoRange != null) {
                List builder = CollectionUtils.newListBuilder();
                IsoRange isoBounds = (IsoRange) isoRange;
                // With bounds 100 and 800 the raw values run 100, 126, 158.7, 200 and on up to
                // about 800; each is multiplied by the step until it passes the upper bound.
                double sensitivity = ((Number) isoBounds.getLower()).intValue();
                // steps of one third of a stop
                double step = Math.pow(2.0, 0.3333333333333333);
                for (; sensitivity <= ((Number) isoBounds.getUpper()).intValue(); sensitivity *= step) {
                    // Values below 150 are rounded with 5 and larger ones with 10, and the result
                    // is clamped into the range so rounding cannot leave it.
                    int isoValue = CollectionUtils.coerceIn(ConfigSelector.roundTo(sensitivity, sensitivity < 150.0 ? 5 : 10), isoRange);
                    Iso iso = new Iso(isoValue);
                    ((ListBuilder) builder).add(iso);
                }
                list2 = CollectionUtils.buildList(builder);
            } else {
                list2 = null;
            }
            this.isoValues = list2 == null ? EmptyList.INSTANCE : list2;
            this.isoState = (MutableStateFlow) ConfigSelector.mutableFlowOf(this.isoValues);
            ClosedRange exposureTimeRange = CameraMetadataKeys.k(androidCameraManager, this.cameraId);
            // A null range leaves shutterSpeedValues empty.
            if (exposureTimeRange != null) {
                List<ShutterSpeed> list3 = ShutterSpeeds.shutterSpeeds;
                Iterator<ShutterSpeed> it = list3.iterator();
                // firstIndex ends on the first table entry at least as long as the range start, or
                // is -1 if there is none.
                int firstIndex = 0;
                int lastIndex;
                while (true) {
                    boolean hasNext = it.hasNext();
                    lastIndex = -1;
                    if (!hasNext) {
                        firstIndex = -1;
                        break;
                    }
                    if (it.next().duration.compareWith((Duration) exposureTimeRange.getStart()) >= 0) {
                        break;
                    }
                    firstIndex++;
                }
                // After previous() returns the last entry no longer than the range end,
                // nextIndex() is that entry's index; lastIndex stays -1 if no entry qualifies.
                ListIterator<ShutterSpeed> listIterator = list3.listIterator(list3.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().duration.compareWith((Duration) exposureTimeRange.getEndInclusive()) <= 0) {
                        lastIndex = listIterator.nextIndex();
                        break;
                    }
                }
                // For a range of 1/10000 s to 1/40 s, firstIndex is 2 (1/8000) and lastIndex is 18
                // (1/45), giving 17 entries; a range lying between two neighbouring entries gives
                // an empty list.
                if (firstIndex >= 0 && lastIndex >= 0 && firstIndex <= lastIndex) {
                    list = list3.subList(firstIndex, lastIndex + 1);
                } else {
                    list = EmptyList.INSTANCE;
                }
            } else {
                list = null;
            }
            this.shutterSpeedValues = list == null ? EmptyList.INSTANCE : list;
            Flow limitationFlow = ConfigSelector.mapFlow(((FlashManagerHolder) shutterRangeLimitationProvider).flashManager.flashStateFlow, IsPro11Reference.INSTANCE);
            DelayedCollector delayedCollector = new DelayedCollector(limitationFlow, 5);
            // Starting eagerly with shutterSpeedValues as the initial value lets readers see the
            // full slice before the flash-driven upstream emits.
            this.shutterSpeedState = (StateFlow) FlowUtils.stateIn(new BoundFlow(delayedCollector, this, 1), sessionScope, SharingStarted.Companion.getEagerly(), this.shutterSpeedValues);
            String cameraId = this.cameraId;
            Preconditions.checkNotNull(cameraId, "cameraId");
            float[] apertures = androidCameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
            List list4;
            if (apertures != null) {
                ArrayList list5 = new ArrayList(apertures.length);
                list4 = list5;
                for (float aperture : apertures) {
                    list5.add(new Aperture(aperture));
                }
            } else {
                // A camera reporting no apertures still gets a one-element list.
                list4 = CollectionUtils.singletonListOf(new Aperture(0.0F));
            }
            this.apertureValues = list4;
            MutableStateFlow apertureFlow = ConfigSelector.mutableFlowOf(this.apertureValues);
            this.apertureState = (MutableStateFlow) apertureFlow;
            // RangeFlowCombiner case 0 turns each triple of lists into an ExposureRanges, whose
            // value equality lets distinctValues drop repeats; apertureFlow is the same object as
            // apertureState.
            this.exposureRanges = (StateFlow) FlowUtils.stateIn(FlowUtils.distinctValues(FlowUtils.combine(this.isoState, this.shutterSpeedState, apertureFlow, new RangeFlowCombiner(null, 0))), sessionScope, SharingStarted.Companion.getEagerly(), new ExposureRanges(this.isoValues, this.shutterSpeedValues, this.apertureValues));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the erased type parameter lets any throwable escape without a throws clause; the
     * return type only lets callers write throw, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Maps a requested shutter to a sensor readout time for the camera held by cameraIdHolder. The
 * candidates are the repository's readout times for that camera id, sorted with
 * IndexedComparator(7). selectCalibration scans them in that order. Each candidate fetch reads the
 * repository state again and sorts a new list.
 */
package camera.calibration;

import app.calibration.CalibrationData;
import app.calibration.CalibrationDataProvider;
import app.calibration.CalibrationRepository;
import app.calibration.ReadoutTime;

import app.exposure.ShutterSpeed;

import camera.CameraId;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import rb.Bucket;

import sorting.IndexedComparator;

import timing.Duration;

import java.util.Iterator;
import java.util.List;

public final class ShutterCalibrationSelector {
    public final CameraId cameraIdHolder;
    public final CalibrationDataProvider calibrationDataProvider;

    public ShutterCalibrationSelector(CameraId cameraIdHolder, CalibrationDataProvider calibrationDataProvider) {
        Intrinsics.checkNotNullParameter(cameraIdHolder, "cameraIdHolder");
        Intrinsics.checkNotNullParameter(calibrationDataProvider, "calibrationDataProvider");
        this.cameraIdHolder = cameraIdHolder;
        this.calibrationDataProvider = calibrationDataProvider;
    }

    // Picks the first readout time whose shutter speed is at least the requested one, else the last candidate.
    public final Duration selectCalibration(Bucket shutter) {
        Intrinsics.checkNotNullParameter(shutter, "shutter");
        List calibrationCandidates = getCalibrationCandidates();
        Object result = null;
        Object obj = null;
        Iterator it = calibrationCandidates.iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                // The shutter argument must be a ShutterSpeed or the cast throws; each candidate's
                // shutterSpeed is cast the same way.
                int comparison = ((ShutterSpeed) ((ReadoutTime) element).shutterSpeed).duration.compareWith(((ShutterSpeed) shutter).duration);
                // The first candidate for which compareWith returns zero or more wins; later
                // candidates are not examined, even if they would match as well.
                if (comparison >= 0) {
                    obj = element;
                    break;
                }
            } else {
                break;
            }
        }
        ReadoutTime calibrationResult = (ReadoutTime) obj;
        if (calibrationResult == null) {
            // The fallback fetches and sorts the candidates a second time; if the camera's list is
            // empty, last throws NoSuchElementException.
            result = CollectionsKt.last(getCalibrationCandidates());
        } else {
            result = calibrationResult;
        }
        return ((ReadoutTime) result).readoutTime;
    }

    public final List getCalibrationCandidates() {
        // getValue throws NoSuchElementException when the readout map has no entry for this camera
        // id; sortedWith returns a new list on every call.
        return CollectionsKt.sortedWith((Iterable) MapsKt.getValue(((CalibrationData) ((CalibrationRepository) this.calibrationDataProvider).combinedState.getValue()).readoutTimes, this.cameraIdHolder.id), new IndexedComparator(7));
    }
}

/*
 * Holds the fixed table of 29 shutter speeds, ordered fastest first from 1/16000 s to 1/2 s, which
 * CameraExposureState slices per camera. Also provides helpers that cap a camera's exposure-time
 * range to the table and wrap a Duration as a ShutterSpeed.
 */
package app.exposure;

import kotlin.collections.CollectionsKt;

import android.hardware.camera2.CameraManager;

import java.util.List;

import collections.CollectionUtils;

import timing.Duration;

import app.camera.characteristics.CameraMetadataKeys;

import rb.Bucket;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

import checks.Preconditions;

public abstract class ShutterSpeeds {
    /**
     * The index scans in CameraExposureState rely on this ascending-duration order, so any new
     * entry must keep it.
     */
    public static final List<ShutterSpeed> shutterSpeeds = CollectionUtils.listOf(new ShutterSpeed[]{new ShutterSpeed(16000), new ShutterSpeed(12000), new ShutterSpeed(8000), new ShutterSpeed(6000), new ShutterSpeed(4000), new ShutterSpeed(3000), new ShutterSpeed(2000), new ShutterSpeed(1500), new ShutterSpeed(1000), new ShutterSpeed(750), new ShutterSpeed(500), new ShutterSpeed(350), new ShutterSpeed(250), new ShutterSpeed(180), new ShutterSpeed(125), new ShutterSpeed(90), new ShutterSpeed(60), new ShutterSpeed(50), new ShutterSpeed(45), new ShutterSpeed(30), new ShutterSpeed(25), new ShutterSpeed(20), new ShutterSpeed(15), new ShutterSpeed(10), new ShutterSpeed(8), new ShutterSpeed(6), new ShutterSpeed(4), new ShutterSpeed(3), new ShutterSpeed(2)});
    /**
     * The last and slowest entry, 1/2 s.
     */
    public static final Duration defaultShutterSpeed = ((ShutterSpeed) CollectionsKt.last(shutterSpeeds)).duration;

    /**
     * Returns null when the camera's exposure-time lookup gives none. Otherwise the start is kept
     * and the end capped: a camera reaching 1 s gets an upper end of 1/2 s, while one ending at
     * 1/10 s keeps it.
     */
    public static final ClosedRange findShutterRange(CameraManager manager, String cameraId) {
        Preconditions.checkNotNull(manager, "<this>");
        Preconditions.checkNotNull(cameraId, "cameraId");
        ClosedRange exposureTimeRange = CameraMetadataKeys.k(manager, cameraId);
        if (exposureTimeRange != null) {
            ClosedRange range = exposureTimeRange;
            Comparable start = range.getStart();
            Comparable end = range.getEndInclusive();
            Comparable longest = defaultShutterSpeed;
            Preconditions.checkNotNull(end, "a");
            Preconditions.checkNotNull(longest, "b");
            // the upper end is capped at the slowest listed shutter speed
            ClosedRange limitedRange = RangesKt.rangeTo(start, end.compareTo(longest) > 0 ? longest : end);
            return limitedRange;
        }
        return null;
    }

    /**
     * Goes through the Duration constructor of ShutterSpeed, so the value is normalised exactly as
     * that constructor does.
     */
    public static final Bucket toShutterSpeed(Duration duration) {
        Preconditions.checkNotNull(duration, "<this>");
        return new ShutterSpeed(duration);
    }
}

/*
 * Static helpers that read a camera's CameraCharacteristics through CameraManager and turn them
 * into app types. These include supported format groups as LensKeys, output sizes per format,
 * frame-duration, ISO and exposure ranges, a 35 mm equivalent focal length, facing direction,
 * sensor orientation and capability codes. Methods taking a camera id fetch the characteristics
 * themselves and rethrow CameraAccessException unchecked through sneakyThrow, except a, which
 * declares it. h and i feed the size and format queries, and the public wrappers near the end only
 * forward to h, i and j. formatGroups and fallbackSizes are fixed once the class is initialized.
 */
package app.camera.characteristics;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import config.ConfigSelector;
import app.prefs.MathUtils;
import camera.ImageConfiguration;
import checks.Preconditions;
import collections.ArraysUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.textinput.CommandSwitchFunction;
import timing.Duration;
import flash.FlashUtils;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import sensors.IsoRange;
import kotlin.Pair;
import collections.CollectionUtils;

public abstract class CameraMetadataKeys {

    /**
     * Sizes that i removes from every list it returns; set once in the static block below.
     */
    public static final List fallbackSizes;

    /**
     * Each key lists the format codes of one group in order of preference; the value is a function
     * from the chosen code to a LensKey, which h applies to the first listed code the camera
     * reports.
     */
    public static final Map formatGroups = MapsKt.toMap(new Pair[] {
        new Pair(CollectionUtils.singletonList(32), CommandSwitchFunction.RAW_FORMAT_REQUEST),
        new Pair(CollectionUtils.singletonList(256), CommandSwitchFunction.JPEG_FORMAT_REQUEST),
        new Pair(CollectionUtils.listOf(new Integer[] {
            35,
            39
        }), CommandSwitchFunction.YUV_FORMAT_REQUEST), new Pair(CollectionUtils.singletonList(34), CommandSwitchFunction.PRIVATE_FORMAT_REQUEST)
    });

    /**
     * Returns the high-resolution and regular output sizes for format.id in one list, minus any
     * size found in fallbackSizes.
     */
    public static final List i(CameraManager cameraManager, String str, LensKey format) {
        try {
            List list;
            List list2;
            Preconditions.checkNotNullParameter(cameraManager, "<this>");
            Preconditions.checkNotNullParameter(str, "cameraId");
            Preconditions.checkNotNullParameter(format, "format");
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
            Preconditions.checkNotNullExpressionValue(cameraCharacteristics, "getCameraCharacteristics(cameraId)");
            CameraCharacteristics cameraCharacteristics2 = cameraCharacteristics;
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) cameraCharacteristics2.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // A missing stream configuration map, or a format with no sizes, yields an empty part
            // here rather than an error.
            Size[] highResolutionOutputSizes = streamConfigurationMap != null ? streamConfigurationMap.getHighResolutionOutputSizes(format.id) : null;
            if (highResolutionOutputSizes == null) {
                list2 = null;
            } else {
                list2 = ArraysUtils.toList(highResolutionOutputSizes);
            }
            if (list2 == null) {
                list2 = EmptyList.INSTANCE;
            }
            Size[] outputSizes = streamConfigurationMap != null ? streamConfigurationMap.getOutputSizes(format.id) : null;
            if (outputSizes == null) {
                list = null;
            } else {
                list = ArraysUtils.toList(outputSizes);
            }
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // High-resolution sizes come first, and a size reported in both lists appears twice.
            Iterable plus = CollectionsKt.plus(list2, list);
            List list3 = fallbackSizes;
            Preconditions.checkNotNullParameter(list3, "elements");
            // Only sizes both in fallbackSizes and reported by the camera need removing; when
            // there are none, the combined list is returned as is.
            Collection intersect = FlashUtils.intersect(list3, plus);
            if (intersect.isEmpty()) {
                return CollectionsKt.toList(plus);
            }
            Collection arrayList = new ArrayList();
            // Every occurrence of an excluded size is dropped, duplicates included; on a matching
            // device [4000x3000, 160x120, 640x480] becomes [4000x3000, 640x480].
            for (Object next : plus) {
                if (!intersect.contains(next)) {
                    arrayList.add(next);
                }
            }
            return (List) arrayList;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Only a device whose Build.MANUFACTURER equals "Google" gets 160x120 excluded; elsewhere
        // the list is empty and i never filters.
        List list;
        if (Preconditions.areEqual(Build.MANUFACTURER, "Google")) {
            list = CollectionUtils.singletonList(new Size(160, 120));
        } else {
            list = EmptyList.INSTANCE;
        }
        fallbackSizes = list;
    }

    /**
     * Builds a frame-duration range. The lower bound is the minimum frame duration of the first
     * configuration in list that the stream map answers for, and the upper bound is the sensor's
     * maximum frame duration. Both platform values are in nanoseconds and go through
     * ConfigSelector.longToDuration with argument 1.
     */
    public static final ClosedRange b(CameraManager cameraManager, String str, List list) {
        try {
            Preconditions.checkNotNullParameter(cameraManager, "<this>");
            Preconditions.checkNotNullParameter(str, "cameraId");
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
            Preconditions.checkNotNullExpressionValue(cameraCharacteristics, "getCameraCharacteristics(cameraId)");
            CameraCharacteristics cameraCharacteristics2 = cameraCharacteristics;
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) cameraCharacteristics2.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            ArrayList arrayList = new ArrayList<>();
            for (ImageConfiguration configuration : (List<ImageConfiguration>) list) {
                // Every configuration is queried, but only the first result is used below; with no
                // map nothing is collected.
                Duration longToDuration = streamConfigurationMap == null ? null : ConfigSelector.longToDuration(streamConfigurationMap.getOutputMinFrameDuration(configuration.format.id, configuration.imageSize), 1);
                if (longToDuration != null) {
                    arrayList.add(longToDuration);
                }
            }
            Duration duration = (Duration) CollectionsKt.firstOrNull((Iterable) arrayList);
            // An empty configuration list or a missing map gives a lower bound of 0 through
            // ConfigSelector.intToDuration with argument 3.
            if (duration == null) {
                duration = ConfigSelector.intToDuration(0, 3);
            }
            Long l = (Long) cameraCharacteristics2.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION);
            // A camera that reports no maximum gets -1 instead, so the range can end below its
            // start, e.g. 0 to -1.
            Duration longToDuration2 = l != null ? ConfigSelector.longToDuration(l.longValue(), 1) : ConfigSelector.intToDuration(-1, 3);
            return CollectionUtils.rangeOf(duration, longToDuration2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Converts only the first listed focal length to a 35 mm equivalent, or returns null when
     * focal lengths or the physical sensor size are missing. Example: 4.25 mm on a 5.6 x 4.2 mm
     * sensor (diagonal 7.0) gives 4.25 * 43.27 / 7.0 ≈ 26.3, rounded to 26.
     */
    public static final Integer d(CameraCharacteristics cameraCharacteristics) {
        float[] fArr = (float[]) cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (fArr == null) {
            return null;
        }
        if (fArr.length == 0) {
            return null;
        }
        float floatValue = fArr[0];
        SizeF sizeF = (SizeF) cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        if (sizeF == null) {
            return null;
        }
        // 43.27 mm is the diagonal of a 35 mm full frame
        return MathUtils.roundToInt((floatValue * 43.27d) / ((float) Math.hypot(sizeF.getWidth(), sizeF.getHeight())));
    }

    /**
     * LENS_FACING 0 maps to Front and 1 to Back; any other value, or a missing one, maps to
     * External.
     */
    public static final CameraDirection e(CameraCharacteristics cameraCharacteristics) {
        Preconditions.checkNotNullParameter(cameraCharacteristics, "<this>");
        Integer num = (Integer) cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
        return (num != null && num.intValue() == 0) ? CameraDirection.Front : (num != null && num.intValue() == 1) ? CameraDirection.Back : CameraDirection.External;
    }

    /**
     * Sensor orientation in degrees as the platform reports it, or 0 when the key is absent.
     */
    public static final int f(CameraCharacteristics cameraCharacteristics) {
        Preconditions.checkNotNullParameter(cameraCharacteristics, "<this>");
        Integer num = (Integer) cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (num == null) {
            num = 0;
        }
        return num.intValue();
    }

    /**
     * Wraps the sensor sensitivity range in IsoRange, or returns null when the camera does not
     * report one.
     */
    public static final ClosedRange j(CameraManager cameraManager, String str) {
        try {
            Preconditions.checkNotNullParameter(cameraManager, "<this>");
            Preconditions.checkNotNullParameter(str, "cameraId");
            Range range = (Range) cameraManager.getCameraCharacteristics(str).get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            if (range == null) {
                return null;
            }
            return new IsoRange(range);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the exposure-time range from the platform's nanosecond bounds, each passed through
     * ConfigSelector.longToSeconds into a Duration; returns null when no range is reported.
     */
    public static final ClosedRange k(CameraManager cameraManager, String str) {
        try {
            ClosedRange valueRange;
            Preconditions.checkNotNullParameter(cameraManager, "<this>");
            Preconditions.checkNotNullParameter(str, "cameraId");
            Range range = (Range) cameraManager.getCameraCharacteristics(str).get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            if (range == null) {
                valueRange = null;
            } else {
                Comparable lower = range.getLower();
                Preconditions.checkNotNullExpressionValue(lower, "it.lower");
                Duration longToSeconds = ConfigSelector.longToSeconds(((Number) lower).longValue());
                Comparable upper = range.getUpper();
                Preconditions.checkNotNullExpressionValue(upper, "it.upper");
                valueRange = CollectionUtils.rangeOf(longToSeconds, ConfigSelector.longToSeconds(((Number) upper).longValue()));
            }
            return valueRange;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lists the camera's capability codes, or an empty list when the key is absent; unlike its
     * neighbours it declares CameraAccessException instead of rethrowing it unchecked.
     */
    public static final List a(CameraManager cameraManager, String str) throws CameraAccessException {
        Preconditions.checkNotNullParameter(cameraManager, "<this>");
        Preconditions.checkNotNullParameter(str, "cameraId");
        int[] iArr = (int[]) cameraManager.getCameraCharacteristics(str).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        List list = null;
        if (iArr != null) {
            list = ArraysUtils.toList(iArr);
        }
        if (list == null) {
            return EmptyList.INSTANCE;
        }
        return list;
    }

    /**
     * Fetches the characteristics for the id and defers to f, so an absent orientation also yields
     * 0 here.
     */
    public static final int g(CameraManager cameraManager, String str) {
        try {
            Preconditions.checkNotNullParameter(cameraManager, "<this>");
            Preconditions.checkNotNullParameter(str, "cameraId");
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
            Preconditions.checkNotNullExpressionValue(cameraCharacteristics, "getCameraCharacteristics(cameraId)");
            return f(cameraCharacteristics);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fetches the characteristics for the id and defers to e for the facing mapping.
     */
    public static final CameraDirection c(CameraManager cameraManager, String str) {
        try {
            Preconditions.checkNotNullParameter(cameraManager, "<this>");
            Preconditions.checkNotNullParameter(str, "id");
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
            Preconditions.checkNotNullExpressionValue(cameraCharacteristics, "getCameraCharacteristics(id)");
            return e(cameraCharacteristics);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Produces at most one LensKey per formatGroups entry. For each group it takes the first
     * listed code found in the camera's output formats and passes it to the group's function.
     * Example: with outputs [35, 256], the group listing 35 and 39 gets 35 and the group listing
     * 256 gets 256, while the other groups add nothing. The result follows the map's iteration
     * order.
     */
    public static final List h(CameraManager cameraManager, String str) {
        try {
            Preconditions.checkNotNullParameter(cameraManager, "<this>");
            Preconditions.checkNotNullParameter(str, "cameraId");
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
            Preconditions.checkNotNullExpressionValue(cameraCharacteristics, "getCameraCharacteristics(cameraId)");
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            int[] outputFormats = streamConfigurationMap == null ? null : streamConfigurationMap.getOutputFormats();
            if (outputFormats == null) {
                // With no stream map, no group finds a match, so the result is empty.
                outputFormats = new int[0];
            }
            Map map = formatGroups;
            Collection arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Map.Entry entry2 = (Map.Entry) entry;
                Iterator it = ((Iterable) entry2.getKey()).iterator();
                // first format of the group that the camera can output
                Object match;
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        int intValue = ((Number) next).intValue();
                        int length = outputFormats.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                // -1 marks that this code is not among the output formats; the
                                // outer loop then tries the group's next code.
                                i = -1;
                                break;
                            } else if (intValue == outputFormats[i]) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (i >= 0) {
                            match = next;
                            break;
                        }
                    } else {
                        // The group has no supported code, so it contributes nothing.
                        match = null;
                        break;
                    }
                }
                Integer num = (Integer) match;
                // A null from the group's function is skipped as well.
                LensKey lensKey = num == null ? null : (LensKey) ((Function1) entry2.getValue()).invoke(num);
                if (lensKey != null) {
                    arrayList.add(lensKey);
                }
            }
            return (List) arrayList;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** h under the names its callers use: one LensKey per output format group of the camera. */
    public static final List getStreamKeys(CameraManager cameraManager, String cameraId) {
        return h(cameraManager, cameraId);
    }

    /**
     * Another alias of h.
     */
    public static final List getFormats(CameraManager cameraManager, String cameraId) {
        return h(cameraManager, cameraId);
    }

    /**
     * Another alias of h.
     */
    public static final List supportedFormats(CameraManager cameraManager, String cameraId) {
        return h(cameraManager, cameraId);
    }

    /** i under the names its callers use: the output sizes of one format. */
    public static final List getOutputSizes(CameraManager cameraManager, String cameraId, LensKey format) {
        return i(cameraManager, cameraId, format);
    }

    /**
     * Another alias of i.
     */
    public static final List getSizes(CameraManager cameraManager, String cameraId, LensKey format) {
        return i(cameraManager, cameraId, format);
    }

    /** j under the name its caller uses: the sensor's ISO range, or null. */
    public static final ClosedRange<Integer> findIsoRange(CameraManager cameraManager, String cameraId) {
        // The cast is unchecked, and a null from j passes through unchanged.
        return (ClosedRange<Integer>) j(cameraManager, cameraId);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the declared return
        // type only lets callers write throw sneakyThrow(...), and no value is ever returned.
        throw (T) thrown;
    }
}

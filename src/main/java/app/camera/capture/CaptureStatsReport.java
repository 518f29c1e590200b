/*
 * Computes one value from a list of captures, choosing what to compute by an int kind fixed at
 * construction. Kind 0 formats a multi-line text report of eight per-capture timing columns. Kinds
 * 1, 2 and 3 return the first non-null aperture, ISO or shutter value found in the captures'
 * exposure states. Any other kind returns the first non-null white balance pair. Each lookup falls
 * back to a default from ExposureDefaults or WhiteBalanceDefaults when nothing is found. The
 * list's element type must match the kind, because the loops cast every element to
 * ExposureRangeHolder or WhiteBalanceProvider.
 */
package app.camera.capture;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import exposure.ExposureDefaults;
import exposure.ExposureRangeHolder;
import exposure.WhiteBalanceDefaults;
import exposure.WhiteBalanceProvider;

import device.messages.DeviceUtils;

import app.exposure.Aperture;
import app.exposure.Iso;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.preview.CaptureStepFunction;

import rb.Bucket;
import config.ColorPair;
import exposurestate.StateHolder;

import text.StringUtils;

public final class CaptureStatsReport extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke: 0 for the report, 1 aperture, 2 ISO, 3 shutter speed, and any
     * other value for white balance.
     */
    public final int kind;
    /**
     * Read again on each invoke call, so changes to the list show up in later results.
     */
    public final List captures;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Each column joins one CaptureStepFunction projection of every capture with
                    // tabs; the limit of -1 means no truncation, so the "..." marker is never
                    // used.
                    String shutters = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.READOUT_VALUE);
                    String frameDurationRaw = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.CURRENT_LOW);
                    String frameDurationOut = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.CURRENT_HIGH);
                    String frameError = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.DELTA);
                    String overhead = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.SHIFTED_HIGH);
                    String delay = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.LIMIT);
                    String preFrameShutter = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.REFERENCE_VALUE);
                    String frameShutter = CollectionsKt.joinToString(this.captures, "\t", "", "", -1, "...", CaptureStepFunction.CURRENT_VALUE);
                    StringBuilder builder = new StringBuilder();
                    // Each line begins with a margin of spaces and '|', which trimMargin strips at
                    // the end so the labels line up at the left edge.
                    builder.append("\n            |\n            |    Shutters:          ");
                    builder.append(shutters);
                    builder.append("\n            |    Frame duration(r)  ");
                    builder.append(frameDurationRaw);
                    builder.append("\n            |    Frame duration(o)  ");
                    // appendAll adds the remaining pieces in argument order, keeping each label
                    // before its column: frame duration(o), the frame error label, frame error,
                    // then the overhead label.
                    DeviceUtils.appendAll(builder, frameDurationOut, "\n            |    Frame error:       ", frameError, "\n            |    Overhead:          ");
                    DeviceUtils.appendAll(builder, overhead, "\n            |    Delay:             ", delay, "\n            |    Pre frame shutter: ");
                    // The text after the last '|' holds only whitespace, so trimMargin removes
                    // that line and gives a report whose labels start at column zero.
                    return StringUtils.trimMargin(builder.append(preFrameShutter).append("\n            |    Frame shutter:     ").append(frameShutter).append("\n            |\n                ").toString());
                }
            case 1:
                {
                    Iterable ranges = this.captures;
                    Iso defaultIso = ExposureDefaults.defaultIso;
                    ArrayList list = new ArrayList();
                    // Captures whose getRange returns null, or whose state has no aperture, are
                    // skipped rather than stopping the scan.
                    for (ExposureRangeHolder holder : (Iterable<ExposureRangeHolder>) ranges) {
                        StateHolder state = holder.getRange();
                        Aperture exposureValue;
                        if (state != null) {
                            exposureValue = state.aperture;
                        } else {
                            exposureValue = null;
                        }
                        if (exposureValue != null) {
                            list.add(exposureValue);
                        }
                    }
                    Aperture result = (Aperture) CollectionsKt.firstOrNull(list);
                    // When the list is empty or no capture has an aperture, the fallback is
                    // defaultEv, not the defaultIso read into the local above.
                    return result == null ? ExposureDefaults.defaultEv : result;
                }
            case 2:
                {
                    Iterable ranges = this.captures;
                    Iso defaultIso = ExposureDefaults.defaultIso;
                    ArrayList list = new ArrayList();
                    for (ExposureRangeHolder holder : (Iterable<ExposureRangeHolder>) ranges) {
                        StateHolder state = holder.getRange();
                        Iso iso;
                        if (state != null) {
                            iso = state.iso;
                        } else {
                            iso = null;
                        }
                        if (iso != null) {
                            list.add(iso);
                        }
                    }
                    Iso result = (Iso) CollectionsKt.firstOrNull(list);
                    // Same scan as case 1 but over the iso field; with no ISO anywhere the result
                    // is defaultIso.
                    return result == null ? ExposureDefaults.defaultIso : result;
                }
            case 3:
                {
                    Iterable ranges = this.captures;
                    Iso defaultIso = ExposureDefaults.defaultIso;
                    ArrayList list = new ArrayList();
                    for (ExposureRangeHolder holder : (Iterable<ExposureRangeHolder>) ranges) {
                        StateHolder state = holder.getRange();
                        Bucket bucket;
                        if (state != null) {
                            bucket = state.shutterSpeed;
                        } else {
                            bucket = null;
                        }
                        if (bucket != null) {
                            list.add(bucket);
                        }
                    }
                    Bucket result = (Bucket) CollectionsKt.firstOrNull(list);
                    // Returns the first non-null shutterSpeed Bucket, or defaultShutter when none
                    // is set.
                    return result == null ? ExposureDefaults.defaultShutter : result;
                }
            // Any kind outside 0 to 3, for example 4 or -1, lands here and treats the list as
            // WhiteBalanceProvider items.
            default:
                {
                    Iterable providers = this.captures;
                    ColorPair defaultKelvin = WhiteBalanceDefaults.defaultKelvin;
                    ArrayList list = new ArrayList();
                    for (WhiteBalanceProvider provider : (Iterable<WhiteBalanceProvider>) providers) {
                        ColorPair pair = provider.getWhiteBalance();
                        if (pair != null) {
                            list.add(pair);
                        }
                    }
                    ColorPair result = (ColorPair) CollectionsKt.firstOrNull(list);
                    // Returns the first non-null white balance pair in list order, or
                    // defaultKelvin when the list is empty or every provider returns null.
                    return result == null ? WhiteBalanceDefaults.defaultKelvin : result;
                }
        }
    }

    public CaptureStatsReport(List captures, int kind) {
        super(0);
        this.kind = kind;
        this.captures = captures;
    }
}

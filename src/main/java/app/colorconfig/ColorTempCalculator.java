/*
 * Builds a capture result with fixed flash energies from the current auto exposure, the user's ISO
 * and shutter modes, and a compensation d in stops. calculateColorTemperature first picks an
 * exposure (ISO, shutter duration, aperture) by which of ISO and shutter are manual, scaling auto
 * values by 2^d and clamping them into the ranges taken from modeFlow. It then computes timings
 * for that shutter duration once and zips the flash channels with the manual power list into
 * per-channel energies. The two StateFlows are only sampled through getValue at call time, never
 * collected.
 */
package app.colorconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.coroutine2.FStop;
import app.coroutine2.FlashStateHolder;
import app.exposure.ExposureRanges;
import app.exposure.Iso;
import app.exposure.ShutterSpeed;
import app.flash2.FlashCommandSender;
import app.flow.ColorInterpolator;
import kotlin.Pair;
import exposurestate.StateHolder;
import collections.CollectionUtils;
import coroutines.PacketFactory;
import energy.EnergyCalculator;
import exposure.ExposureSetting;
import flash.ttl.ExposureModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import quavatia.Exposure;
import ranges.RangeUtils;
import timing.Duration;

public final class ColorTempCalculator {
    public final ExposureModel flashDurationRestrictionsProvider;
    public final FlashStateHolder exposureCompensationSetting;
    public final StateFlow ambientFlow;
    public final StateFlow modeFlow;

    public ColorTempCalculator(ExposureModel flashDurationRestrictionsProvider, FlashStateHolder exposureCompensationSetting, ExposureSetting exposureSetting) {
        Intrinsics.checkNotNullParameter(flashDurationRestrictionsProvider, "flashDurationRestrictionsProvider");
        Intrinsics.checkNotNullParameter(exposureCompensationSetting, "exposureCompensationSetting");
        Intrinsics.checkNotNullParameter(exposureSetting, "exposureSetting");
        this.flashDurationRestrictionsProvider = flashDurationRestrictionsProvider;
        this.exposureCompensationSetting = exposureCompensationSetting;
        this.ambientFlow = exposureSetting.autoExposure;
        this.modeFlow = exposureSetting.exposureRange;
    }

    /**
     * Reads the current FStop held by the state holder's availabilityFlow and returns its stop
     * value; nothing is cached, so each call sees the latest value.
     */
    public final double getExposureCompensation() {
        return ((FStop) this.exposureCompensationSetting.availabilityFlow.getValue()).getFstop();
    }

    /**
     * list holds the flash channels (cast to FlashCommandSender), wbMode the powers, wbMode2 the
     * ISO mode, wbMode3 the shutter mode, and d the compensation applied as a factor of 2^d.
     */
    public final ColorTemperatureResult calculateColorTemperature(List list, WbMode wbMode, WbMode wbMode2, WbMode wbMode3, double d) {
        // Powers must be manual; any other WbMode throws IllegalArgumentException before any state
        // is read.
        if (!(wbMode instanceof ManualWbMode)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        StateHolder captureStateHolder = (StateHolder) this.ambientFlow.getValue();
        ExposureRanges exposureRanges = (ExposureRanges) this.modeFlow.getValue();
        // z records a manual ISO and is reused by the first and third branches.
        boolean z = wbMode2 instanceof ManualWbMode;
        Exposure exposureConfig;
        // Both manual: the user's ISO and shutter are used as given, d is ignored and nothing is
        // clamped; the aperture always comes from the auto state.
        if (z && wbMode3 instanceof ManualWbMode) {
            exposureConfig = new Exposure(((Iso) ((ManualWbMode) wbMode2).value).value, ((ShutterSpeed) ((ManualWbMode) wbMode3).value).duration, captureStateHolder.aperture.value);
        } else if (wbMode2 instanceof AutoWbMode && wbMode3 instanceof ManualWbMode) {
            // Manual shutter: derive the ISO that keeps the auto exposure, shifted by the compensation
            Object shutter = ((ManualWbMode) wbMode3).value;
            double isoValue = captureStateHolder.iso.value;
            Duration autoDuration = ((ShutterSpeed) captureStateHolder.shutterSpeed).duration;
            ShutterSpeed shutterSpeed = (ShutterSpeed) shutter;
            // ISO is scaled inversely to the shutter change: auto 1/100 s at ISO 400 with a manual
            // 1/50 s gives a ratio of 0.5, so d2 is 200.
            double d2 = autoDuration.ratioTo(shutterSpeed.duration) * isoValue;
            // The 2^d factor is applied before the int cast, which truncates toward zero: d2 = 200
            // with d = 0.5 gives 282.8, then 282, before clamping into isoLimit.
            int iso = (int) (Math.pow(2.0d, d) * d2);
            exposureConfig = new Exposure(RangeUtils.clampInt(iso, ColorInterpolator.isoLimit(exposureRanges)), shutterSpeed.duration, captureStateHolder.aperture.value);
        } else if (z && wbMode3 instanceof AutoWbMode) {
            // Manual ISO: derive the shutter duration that keeps the auto exposure, shifted by the compensation
            Iso iso2 = (Iso) ((ManualWbMode) wbMode2).value;
            // Auto 1/100 s at ISO 400 with a manual ISO 800 gives 400 / 800 = 0.5 in double
            // arithmetic, so 1/200 s; d = 1 doubles that back to 1/100 s before clamping to
            // shutterLimit.
            Duration duration = ((ShutterSpeed) captureStateHolder.shutterSpeed).duration.times((double) captureStateHolder.iso.value / iso2.value).times(Math.pow(2.0d, d));
            exposureConfig = new Exposure(iso2.value, (Duration) RangeUtils.clamp(duration, ColorInterpolator.shutterLimit(exposureRanges)), captureStateHolder.aperture.value);
        } else if (Math.abs(d) < Double.MIN_VALUE) {
            exposureConfig = new Exposure(captureStateHolder.iso.value, ((ShutterSpeed) captureStateHolder.shutterSpeed).duration, captureStateHolder.aperture.value);
        } else {
            Pair pair;
            if (d < 0.0d) {
                // Negative compensation lowers the ISO first, then adapts the shutter duration
                double isoValue = captureStateHolder.iso.value;
                // ISO 400 with d = -1 gives 200 after truncation, then clamped into isoLimit.
                int intRange2 = RangeUtils.clampInt((int) (Math.pow(2.0d, d) * isoValue), ColorInterpolator.isoLimit(exposureRanges));
                // Both operands of iso.value / intRange2 are int, so the quotient is an integer:
                // ISO 400 over 200 divides the shutter by 2, and the result is clamped into
                // shutterLimit.
                Duration maximum = (Duration) RangeUtils.clamp(((ShutterSpeed) captureStateHolder.shutterSpeed).duration.div(captureStateHolder.iso.value / intRange2), ColorInterpolator.shutterLimit(exposureRanges));
                Integer num = intRange2;
                pair = new Pair(num, maximum);
            } else {
                // Positive compensation lengthens the shutter duration
                Duration times = ((ShutterSpeed) captureStateHolder.shutterSpeed).duration.times(Math.pow(2.0d, d));
                // ISO stays at the auto value, so the longer shutter carries the compensation.
                // This ISO is not clamped.
                Integer num = captureStateHolder.iso.value;
                // Neither value in this pair is clamped: auto 1/100 s with d = 1 becomes 1/50 s at
                // the auto ISO.
                pair = new Pair(num, times);
            }
            // Both branches put a boxed ISO first and a Duration second, so the unpacking is the
            // same for either.
            int intValue = ((Number) pair.getFirst()).intValue();
            Duration duration = (Duration) pair.getSecond();
            exposureConfig = new Exposure(intValue, duration, captureStateHolder.aperture.value);
        }
        // The manual powers value is cast to a List; a value of another type throws
        // ClassCastException here.
        Iterable powers = (List) ((ManualWbMode) wbMode).value;
        ExposureModel restrictions = this.flashDurationRestrictionsProvider;
        Duration ttlDuration = exposureConfig.shutterSpeed;
        // Timings are computed once from the chosen shutter duration and shared by every channel.
        EnergyCalculator energyCalculator = restrictions.computeTimings(ttlDuration);
        Iterator l = list.iterator();
        Iterator l2 = powers.iterator();
        // Capacity is the smaller of the two sizes, using 10 for an iterable whose size is
        // unknown, matching how many pairs the zip below yields.
        ArrayList flashesEnergies = new ArrayList<>(Math.min(CollectionUtils.collectionSizeOrDefault(list, 10), CollectionUtils.collectionSizeOrDefault(powers, 10)));
        // Pairs channels with powers by position and stops at the shorter list: three channels and
        // two powers give two energies.
        while (l.hasNext() && l2.hasNext()) {
            Object channel = l.next();
            Object key = l2.next();
            // Each channel's characteristics turn the shared timings into a range, which goes to
            // PacketFactory.build together with that channel's power value.
            flashesEnergies.add(PacketFactory.build(((FlashCommandSender) channel).characteristics.computeRange(energyCalculator), key));
        }
        // The full channel list is stored, so it can be longer than the energies list when the two
        // inputs differ in length.
        return new NoTtlSettings(exposureConfig, list, flashesEnergies);
    }
}

/*
 * Derives capture timings from a shutter speed: a calibrated reading time, a scheduler error
 * margin, and from them a total exposure window and a remainder, all packed into ExposureTimings.
 */
package app.capture;

import config.ConfigSelector;
import app.exposure.ShutterSpeeds;
import app.flow.ColorInterpolator;
import timing.Duration;
import camera.calibration.ShutterCalibrationSelector;
import energy.EnergyCalculator;
import flash.ttl.ExposureModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposure calculator calculates the capture timings of a shutter speed.
 */
public final class ExposureCalculator implements ExposureModel {

    public final Duration halfStep;
    public final ShutterCalibrationSelector readingTimeProvider;
    public final ShutterLightCalculator errorProvider;

    public ExposureCalculator(final ShutterCalibrationSelector readingTimeProvider, final ShutterLightCalculator errorProvider)
    {
        Intrinsics.checkNotNullParameter(readingTimeProvider, "frameReadingTimeProvider");
        Intrinsics.checkNotNullParameter(errorProvider, "frameSchedulerErrorProvider");
        this.readingTimeProvider = readingTimeProvider;
        this.errorProvider = errorProvider;
        this.halfStep = ConfigSelector.fromDouble(0.5);
    }

    public final EnergyCalculator computeTimings(final Duration shutterSpeed)
    {
        Intrinsics.checkNotNullParameter(shutterSpeed, "shutterSpeed");

        final Duration readingTime = this.readingTimeProvider.selectCalibration(ShutterSpeeds.toShutterSpeed(shutterSpeed));
        // The error is ShutterLightCalculator's margin plus the fixed 0.5 halfStep, and both
        // results below count it twice.
        final Duration schedulerError = this.errorProvider.lightLevelFor(shutterSpeed).plus(this.halfStep);

        // Example: shutter 10, reading time 3 and error 1 give exposure 10 + 3 + 2 = 15.
        final Duration exposure = shutterSpeed.plus(readingTime).plus(schedulerError.multipliedBy(2));

        // Remaining time, not below zero
        final Duration rawRemainder = shutterSpeed.minus(readingTime).minus(schedulerError.multipliedBy(2));
        // The same inputs give remainder 10 - 3 - 2 = 5; a shutter of 4 gives -1, which is raised
        // to 0.
        final Duration remainder = (Duration) ColorInterpolator.maxOf(ConfigSelector.fromInt(0), rawRemainder);

        // The scheduler error is passed fourth and the reading time fifth, so they land in
        // ExposureTimings' readingTime and delay fields.
        return new ExposureTimings(exposure, shutterSpeed, remainder, schedulerError, readingTime);
    }
}

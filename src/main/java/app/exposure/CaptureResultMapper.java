/*
 * Converts one total capture result into an exposure state of ISO, shutter speed and aperture,
 * using a default for any key the result lacks. It is the mapping function the session holder
 * applies to each capture result.
 */
package app.exposure;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import config.ConfigSelector;

import checks.Preconditions;

import exposurestate.StateHolder;

import kotlin.jvm.functions.Function1;

import java.util.List;

import timing.Duration;

public final class CaptureResultMapper implements Function1
{
   @Override
   public final Object invoke(Object obj)
   {
      TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;

      Preconditions.checkNotNull(totalCaptureResult, "result");

      Integer num = (Integer) totalCaptureResult.get(CaptureResult.SENSOR_SENSITIVITY);
      // A missing sensitivity yields ISO 0.
      int sensorSensitivity = (num == null ? 0 : num.intValue());

      Integer num2 = (Integer) totalCaptureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST);
      int boostPercent = (num2 == null ? 100 : num2.intValue());

      // The effective ISO applies the post-raw boost, given in percent: sensitivity 400 with boost
      // 150 gives 400*150/100 = 600. With no boost key, the default of 100 leaves the sensitivity
      // unchanged, and integer division drops any fraction.
      int isoValue = (sensorSensitivity * boostPercent) / 100;

      Iso iso = new Iso(isoValue);

      List shutterSpeeds = ShutterSpeeds.shutterSpeeds;
      Long exposureTimeNs = (Long) totalCaptureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
      // A missing exposure time becomes 0 before it is converted to a duration.
      long exposureTimeLong = (exposureTimeNs == null ? 0L : exposureTimeNs.longValue());
      Duration exposureDuration = ConfigSelector.longToSeconds(exposureTimeLong);
      ShutterSpeed shutterSpeed = new ShutterSpeed(exposureDuration);

      Float aperture = (Float) totalCaptureResult.get(CaptureResult.LENS_APERTURE);
      float apertureValue = (aperture == null ? 0.0f : aperture.floatValue());
      Aperture apertureObj = new Aperture(apertureValue);

      return new StateHolder(iso, shutterSpeed, apertureObj);
   }
}

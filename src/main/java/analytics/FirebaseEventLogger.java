/*
 * Turns each device event into one or more Firebase Analytics events, each a name plus a Bundle of
 * parameters, and sends each one through logEvent. Bluetooth connect and disconnect events carry
 * the device identity, while a photo capture fans out into a series of linked events that share
 * its capture id. Three camera state events map to events with no parameters. An event of any
 * other type throws NoWhenBranchMatchedException, so each new event kind needs a branch here.
 */
package analytics;

import actions.EventLogAction;

import android.os.Bundle;

import events.BaseEnum;

import checks.Preconditions;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.flow.ColorInterpolator;

import iterables.IterableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.FeatureLogger;
import app.logging.LogLevel;

import text.Strings;

import camera.capture2.BalancedTtl;
import camera.capture2.BluetoothConnect;
import camera.capture2.BluetoothDisconnect;
import camera.capture2.CameraBusy;
import camera.capture2.CameraError;
import camera.capture2.CameraIdle;
import camera.capture2.CameraPriority;
import camera.capture2.DeviceEventListener;
import camera.capture2.DeviceInfo;
import camera.capture2.FlashPriority;
import camera.capture2.ManualExposure;
import camera.capture2.ModeOption;
import camera.capture2.NoFlash;
import camera.capture2.Quavatia;
import camera.capture2.SmartMode;
import camera.capture2.TakePhoto;
import camera.capture2.TtlMode;

import energy.EnergyValue;

public final class FirebaseEventLogger implements DeviceEventListener {
   public final FirebaseAnalytics analytics;

   public FirebaseEventLogger(FirebaseAnalytics firebase) {
      Preconditions.checkParameter(firebase, "firebase");
      this.analytics = firebase;
   }

   @Override
   public final void onEvent(BaseEnum event) {
      // Connect also sends the pairing flags SYSTEM_PAIRED and APP_PAIRED, which the disconnect
      // branch below does not send.
      if (event instanceof BluetoothConnect) {
         BluetoothConnect connect = (BluetoothConnect)event;
         Bundle bundle = new Bundle();
         bundle.putString("SERIAL", connect.serial);
         bundle.putInt("HARDWARE_IDENTIFIER", connect.hwid);
         bundle.putString("FIRMWARE", connect.firmware);
         bundle.putBoolean("INITIATED_BY_USER", connect.userInitiated);
         bundle.putBoolean("SYSTEM_PAIRED", connect.systemPaired);
         bundle.putBoolean("APP_PAIRED", connect.appPaired);
         bundle.putString("DATE", ColorInterpolator.formatDate(connect.date));
         this.logEvent("BLUETOOTH_CONNECT", bundle);
      } else if (event instanceof BluetoothDisconnect) {
         BluetoothDisconnect disconnect = (BluetoothDisconnect)event;
         Bundle bundle = new Bundle();
         bundle.putString("SERIAL", disconnect.serial);
         bundle.putInt("HARDWARE_IDENTIFIER", disconnect.hwid);
         bundle.putString("FIRMWARE", disconnect.firmware);
         bundle.putBoolean("INITIATED_BY_USER", disconnect.userInitiated);
         bundle.putString("DATE", ColorInterpolator.formatDate(disconnect.date));
         this.logEvent("BLUETOOTH_DISCONNECT", bundle);
      } else if (event instanceof TakePhoto) {
         // A capture is logged in a fixed order: one CAPTURE_FLASH_DEVICES per device, then
         // TTL_QUAVATIA events for TTL modes, then CAPTURE_MODE_PARAMS, and TAKE_PHOTO last. All
         // but the per-energy requests carry the same CAPTURE_ID, so they can be joined.
         TakePhoto photo = (TakePhoto)event;
         Iterable devices = photo.devices;
         // The size from sizeOrDefault only sets the list's initial capacity, so it affects
         // allocation and not which bundles are logged.
         ArrayList deviceBundles = new ArrayList<>(IterableUtils.sizeOrDefault(devices, 10));
         // All device bundles are built before any is logged, so an exception while reading a
         // device stops the capture before any of its device events are sent.
         for (DeviceInfo device : (Iterable<DeviceInfo>)devices) {
            String captureId = photo.captureId;
            Bundle bundle = new Bundle();
            bundle.putString("CAPTURE_ID", captureId);
            bundle.putString("PRODUCT_NAME", device.productName);
            bundle.putString("SERIAL", device.serial);
            // Energy is sent as a double and temperature as an int, one bundle per device; with no
            // devices, no CAPTURE_FLASH_DEVICES event is sent.
            bundle.putDouble("ENERGY", device.energy);
            bundle.putInt("TEMPERATURE", device.temperature);
            deviceBundles.add(bundle);
         }

         for (Bundle bundle : (ArrayList<Bundle>)deviceBundles) {
            this.logEvent("CAPTURE_FLASH_DEVICES", bundle);
         }

         ModeOption mode = photo.captureMode;
         // Quavatia data exists only for TTL modes, so other modes skip straight to the mode
         // parameters.
         if (mode instanceof TtlMode) {
            // Each preflash entry in the TTL data becomes one TTL_QUAVATIA event with its pixel
            // and dark centre values and the name of its result.
            for (Quavatia quavatia : (List<Quavatia>)((TtlMode)mode).getTtl().preflashes) {
               String captureId = photo.captureId;
               Bundle bundle = new Bundle();
               bundle.putString("QUAVATIA_ID", quavatia.id);
               bundle.putString("CAPTURE_ID", captureId);
               bundle.putDouble("RGBPX", quavatia.pxCenter);
               bundle.putDouble("RGBDARK", quavatia.darkCenter);
               bundle.putString("RESULT", quavatia.result.name);
               this.logEvent("TTL_QUAVATIA", bundle);
               // Each quavatia is followed by one TTL_QUAVATIA_REQUEST per energy value, linked
               // back to it by QUAVATIA_ID.
               for (EnergyValue energy : (List<EnergyValue>)quavatia.flashEnergies) {
                  Bundle requestBundle = new Bundle();
                  requestBundle.putString("QUAVATIA_ID", quavatia.id);
                  requestBundle.putDouble("ENERGY", energy.getValue());
                  this.logEvent("TTL_QUAVATIA_REQUEST", requestBundle);
               }
            }
         }

         // The mode parameters hold CAPTURE_ID plus ISO_LOCKED and SHUTTER_SPEED_LOCKED flags,
         // whose meaning depends on the mode.
         ModeOption captureMode = photo.captureMode;
         String captureId = photo.captureId;
         Bundle params;
         if (captureMode instanceof SmartMode) {
            SmartMode smart = (SmartMode)captureMode;
            params = new Bundle();
            params.putString("CAPTURE_ID", captureId);
            double contrast = smart.smartContrastEffect.value;
            // The contrast value must match exactly: 0.0 gives natural, 1.0 balanced, 2.0
            // dramatic, and any other value, such as 1.5, gives unknown.
            params.putString("SMART_CONTRAST",
                    contrast == 0.0 ? "natural"
                    : contrast == 1.0 ? "balanced" : contrast == 2.0 ? "dramatic" : "unknown");
            params.putDouble("SMART_WARMTH", smart.smartWarmthEffect.value);
            // Smart mode reports both ISO and shutter speed as unlocked whatever its settings are.
            params.putBoolean("ISO_LOCKED", false);
            params.putBoolean("SHUTTER_SPEED_LOCKED", false);
         } else if (captureMode instanceof BalancedTtl) {
            BalancedTtl balanced = (BalancedTtl)captureMode;
            params = new Bundle();
            params.putString("CAPTURE_ID", captureId);
            // A flag is true exactly when the matching field is non-null; BalancedTtl,
            // FlashPriority and NoFlash all follow this rule.
            params.putBoolean("ISO_LOCKED", balanced.iso != null);
            params.putBoolean("SHUTTER_SPEED_LOCKED", balanced.shutterSpeed != null);
         } else if (captureMode instanceof FlashPriority) {
            FlashPriority flashPriority = (FlashPriority)captureMode;
            params = new Bundle();
            params.putString("CAPTURE_ID", captureId);
            params.putBoolean("ISO_LOCKED", flashPriority.iso != null);
            params.putBoolean("SHUTTER_SPEED_LOCKED", flashPriority.shutterSpeed != null);
         } else if (captureMode instanceof CameraPriority) {
            params = new Bundle();
            params.putString("CAPTURE_ID", captureId);
            // Camera priority and manual exposure always report both settings as locked.
            params.putBoolean("ISO_LOCKED", true);
            params.putBoolean("SHUTTER_SPEED_LOCKED", true);
         } else if (captureMode instanceof ManualExposure) {
            params = new Bundle();
            params.putString("CAPTURE_ID", captureId);
            params.putBoolean("ISO_LOCKED", true);
            params.putBoolean("SHUTTER_SPEED_LOCKED", true);
         } else {
            if (!(captureMode instanceof NoFlash)) {
               // A capture mode outside these six types throws here, after the device and TTL
               // events for this capture have already been sent.
               throw new kotlin.NoWhenBranchMatchedException();
            }

            NoFlash noFlash = (NoFlash)captureMode;
            params = new Bundle();
            params.putString("CAPTURE_ID", captureId);
            params.putBoolean("ISO_LOCKED", noFlash.iso != null);
            params.putBoolean("SHUTTER_SPEED_LOCKED", noFlash.shutterSpeed != null);
         }

         this.logEvent("CAPTURE_MODE_PARAMS", params);
         Bundle photoBundle = new Bundle();
         photoBundle.putString("CAPTURE_ID", photo.captureId);
         // Mode, camera position, lens and image format are sent by their name fields.
         photoBundle.putString("CAPTURE_MODE", photo.captureMode.name);
         photoBundle.putString("CAMERA_POSITION", photo.cameraPosition.name);
         photoBundle.putString("CAMERA_LENS", photo.cameraLens.name);
         photoBundle.putString("IMAGE_FORMAT", photo.imageFormat.name);
         // Exposure time is rounded to the nearest millisecond: 1/60 s is 0.016667 s, times 1000
         // is 16.667, Math.round gives 17, and dividing by 1000.0 sends 0.017.
         photoBundle.putDouble("EXPOSURE_TIME", Math.round(photo.exposureTime.toSeconds() * 1000.0) / 1000.0);
         photoBundle.putInt("ISO", photo.iso);
         Number wbTemperature = photo.wbTemperature;
         // White balance temperature and tint are optional: a null value leaves the key out of the
         // bundle, and intValue cuts a fractional value to an int, so 5500.9 becomes 5500.
         if (wbTemperature != null) {
            photoBundle.putInt("WB_TEMPERATURE", wbTemperature.intValue());
         }

         Number wbTint = photo.wbTint;
         if (wbTint != null) {
            photoBundle.putInt("WB_TINT", wbTint.intValue());
         }

         this.logEvent("TAKE_PHOTO", photoBundle);
      } else if (event instanceof CameraBusy) {
         // These three state events map to fixed event names with empty bundles.
         this.logEvent("PHOTO_SHARE_LIBRARY", new Bundle());
      } else if (event instanceof CameraIdle) {
         this.logEvent("PHOTO_DELETE_LIBRARY", new Bundle());
      } else {
         if (!(event instanceof CameraError)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         this.logEvent("PHOTO_SHOW_INFO", new Bundle());
      }
   }

   /**
    * Writes a debug log entry first, then hands the event to FirebaseAnalytics.
    */
   public final void logEvent(String eventName, Bundle params) {
      FeatureLogger.instance.logAll(com.renrirel.analytics.implementation.FirebaseAnalytics.instance, LogLevel.Debug, new EventLogAction(eventName, params, 10));
      this.analytics.logEvent(eventName, params);
   }
}

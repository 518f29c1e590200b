/*
 * Translates three device event kinds into Facebook app events. Each branch pairs an event name
 * with a Bundle of parameters, and a shared tail writes a debug log line and then passes the pair
 * to AppEventsLogger.logEvent. Any other event returns early and logs nothing.
 */
package analytics;

import android.os.Bundle;

import events.BaseEnum;

import checks.Preconditions;

import com.renrirel.analytics.implementation.FacebookAnalytics;

import app.flow.ColorInterpolator;

import com.facebook.appevents.AppEventsLogger;

import app.logging.FeatureLogger;
import app.logging.LogLevel;

import camera.capture2.BluetoothConnect;
import camera.capture2.CameraBusy;
import camera.capture2.DeviceEventListener;
import camera.capture2.TakePhoto;

import kotlin.Pair;

public final class FacebookEventLogger implements DeviceEventListener {
   public final AppEventsLogger facebook;

   public FacebookEventLogger(AppEventsLogger facebook) {
      Preconditions.checkParameter(facebook, "facebook");
      this.facebook = facebook;
   }

   @Override
   public final void onEvent(BaseEnum event) {
      Pair namedBundle;
      // Only the hardware id, firmware and formatted date go to Facebook; the serial and pairing
      // flags are sent by the Firebase logger alone.
      if (event instanceof BluetoothConnect) {
         BluetoothConnect connect = (BluetoothConnect)event;
         Bundle bundle = new Bundle();
         bundle.putInt("HARDWARE_IDENTIFIER", connect.hwid);
         bundle.putString("FIRMWARE", connect.firmware);
         bundle.putString("DATE", ColorInterpolator.formatDate(connect.date));
         namedBundle = new Pair("BLUETOOTH_CONNECT", bundle);
      } else if (event instanceof TakePhoto) {
         Bundle bundle = new Bundle();
         namedBundle = new Pair("TAKE_PHOTO", bundle);
      } else {
         if (!(event instanceof CameraBusy)) {
            return;
         }

         Bundle bundle = new Bundle();
         namedBundle = new Pair("PHOTO_SHARE_LIBRARY", bundle);
      }

      // The Pair lets all three branches share one logging tail; unpacking it casts the halves
      // back to String and Bundle.
      String name = (String)namedBundle.getFirst();
      Bundle params = (Bundle)namedBundle.getSecond();
      FeatureLogger.logWithDefaults(FacebookAnalytics.instance, LogLevel.Debug, name + ": " + params, null, 8);
      this.facebook.logEvent(name, params);
   }
}

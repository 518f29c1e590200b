/*
 * Fans each device event out to a fixed list of two analytics loggers, Firebase first and Facebook
 * second. The constructor sets the list once.
 */
package analytics;

import events.BaseEnum;

import checks.Preconditions;

import collections.CollectionUtils;

import java.util.List;

import camera.capture2.DeviceEventListener;

public final class CompositeAnalyticsListener implements DeviceEventListener {
   public final List handlers;

   public CompositeAnalyticsListener(FirebaseEventLogger firebase, FacebookEventLogger facebook) {
      Preconditions.checkParameter(firebase, "firebase");
      Preconditions.checkParameter(facebook, "facebook");
      this.handlers = CollectionUtils.listOf(new DeviceEventListener[]{firebase, facebook});
   }

   // Forwards every event to each registered handler.
   @Override
   public final void onEvent(BaseEnum event) {
      // An exception from one handler propagates out of this loop, so the handlers after it never
      // see that event.
      for(DeviceEventListener handler : (List<DeviceEventListener>)this.handlers) {
         handler.onEvent(event);
      }

   }
}

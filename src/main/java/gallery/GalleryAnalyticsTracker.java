/*
 * Turns gallery analytics events into calls on one DeviceEventListener. Each handled event passes
 * a fixed singleton to the listener; any other event has no effect.
 */
package gallery;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import camera.capture2.CameraBusy;
import camera.capture2.CameraError;
import camera.capture2.DeviceEventListener;

import checks.Preconditions;

/**
 * Reports the gallery's actions to the analytics sinks: a share as the event the loggers record as
 * PHOTO_SHARE_LIBRARY, an opened info panel as PHOTO_SHOW_INFO. One instance lives for the whole
 * application.
 */
public final class GalleryAnalyticsTracker implements AnalyticsTracker {
    public final DeviceEventListener analytics;

    public GalleryAnalyticsTracker(DeviceEventListener analytics) {
        Preconditions.checkParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    @Override
    public final void track(AnalyticsEvent event) {
        // Events without a case reach no one. A null event throws NullPointerException from the
        // enum switch.
        switch (event) {
            case IMAGE_SHARED:
                analytics.onEvent(CameraBusy.INSTANCE);
                break;
            case LOADING_STARTED:
                analytics.onEvent(CameraError.INSTANCE);
                break;
        }
    }
}

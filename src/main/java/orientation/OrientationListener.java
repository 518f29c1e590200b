/*
 * Keeps the device rotation in a MutableStateFlow. The constructor seeds it from the display
 * rotation. An OrientationEventListener then replaces it with the sensor reading rounded to a
 * quarter turn. The listener is tied to the lifecycle owner through an observer that receives this
 * instance.
 */
package orientation;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.renrirel.extensions.device.DeviceOrientationProvider$1$1;
import androidx.lifecycle.LifecycleOwner;

import camera.threading.CameraComponents;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The device's rotation in degrees (0, 90, 180 or 270), followed from the orientation sensor while
 * the lifecycle owner exists; JpegOrientationApplier turns it into the JPEG orientation.
 */
public final class OrientationListener {
    public final CameraComponents executors;
    public final MutableStateFlow degrees;
    public final OrientationEventListener orientationListener;

    public OrientationListener(CameraComponents executors, Context context, LifecycleOwner lifecycleOwner, WindowManager windowManager) {
        this.executors = executors;
        // Until the sensor reports, the display's rotation stands for the device's; the display
        // turns against the device, hence 360 minus it.
        this.degrees = StateFlowKt.MutableStateFlow(Integer.valueOf((360 - displayDegrees(windowManager.getDefaultDisplay().getRotation())) % 360));
        this.orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    // An unknown reading, such as when the device lies flat, leaves the last value
                    // in place.
                    return;
                }
                // Rounds to the nearest quarter turn, so 315..44 reads as 0.
                degrees.setValue(Integer.valueOf((orientation + 45) / 90 % 4 * 90));
            }
        };
        // The sensor is followed from the owner's creation to its destruction.
        lifecycleOwner.getLifecycle().addObserver(new DeviceOrientationProvider$1$1(this));
    }

    /**
     * Any rotation other than 90, 180 or 270, ROTATION_0 included, gives 0.
     */
    static int displayDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}

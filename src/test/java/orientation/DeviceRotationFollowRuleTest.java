/*
 * Drives OrientationListener through Robolectric's shadow SensorManager. A hand-built
 * accelerometer is registered, a bare LifecycleOwner is moved through create and destroy, and
 * synthetic accelerometer events are pushed to whatever listeners are registered. After each event
 * the test reads the published degrees. The listener count before create, during the created state
 * and after destroy shows when the sensor is followed.
 */
package orientation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The device rotation that JpegOrientationApplier reads (OrientationListener.degrees): the
 * orientation sensor is followed only from the owner's creation to its destruction
 * (DeviceOrientationProvider$1$1); each reading is snapped to the nearest quarter turn, and a
 * flat (unknown) reading keeps the last value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceRotationFollowRuleTest {

    private Sensor accelerometer;
    private ShadowSensorManager sensors;

    /** Sends the accelerometer reading that OrientationEventListener turns into the given angle. */
    private void tilt(int degrees) {
        // Puts gravity in the screen plane at the angle that reads as the wanted degrees. For 50
        // degrees, a is 40°, so x = -9.8·cos 40° ≈ -7.51 and y = 9.8·sin 40° ≈ 6.30. z stays 0, so
        // the reading is upright rather than flat.
        double a = Math.toRadians(90 - degrees);
        send((float) (-9.8 * Math.cos(a)), (float) (9.8 * Math.sin(a)), 0f);
    }

    private void send(float x, float y, float z) {
        // Only listeners registered with the shadow SensorManager receive the event, so nothing
        // reaches OrientationListener before ON_CREATE or after ON_DESTROY.
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
    }

    @Test
    public void followsTheSensorWhileCreatedInQuarterTurns() {
        Context context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build();
        sensors.addSensor(accelerometer);
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        // The cast works because the anonymous owner returns its own LifecycleRegistry. The test
        // moves the lifecycle through that registry.
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        OrientationListener orientation = new OrientationListener(null, context, owner,
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(0, sensors.getListeners().size());

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        assertEquals(1, sensors.getListeners().size());
        // Each pair is a tilt and its expected rotation, chosen near the snapping points. For
        // example, 314 is 44 from 270 and 46 from 360, so it gives 270, while 316 gives 0.
        int[][] readings = {{50, 90}, {136, 180}, {316, 0}, {314, 270}};
        for (int[] r : readings) {
            tilt(r[0]);
            assertEquals("tilt " + r[0], r[1], orientation.degrees.getValue());
        }
        // Lying flat: the sensor gives ORIENTATION_UNKNOWN, the last rotation stays.
        send(0f, 0f, 9.8f);
        assertEquals(270, orientation.degrees.getValue());

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertEquals(0, sensors.getListeners().size());
    }
}

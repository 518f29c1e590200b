/*
 * Looks up a camera's colour calibration by camera id and returns it as an ItemState.
 */
package camera.color2;

/**
 * Gives the colour calibration of a camera by its id.
 */
public interface CameraSettingsSource {

    ItemState getCameraSettings(String cameraId);
}

/*
 * Which way a camera faces: front, back or external.
 */
package app.camera.characteristics;

public enum CameraDirection {
    Front,
    Back,
    External
}

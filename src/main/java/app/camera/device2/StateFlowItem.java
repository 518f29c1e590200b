package app.camera.device2;

/**
 * Item of the capture session state flow: a session is active (Active) or not (Inactive).
 */
public abstract class StateFlowItem {
}

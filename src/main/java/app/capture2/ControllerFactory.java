/*
 * Returns one scheduler per call, built for the session passed in; FrameDurationSchedulerFactory
 * implements it.
 */
package app.capture2;

import app.camera2.CameraOperations;

/**
 * Builds the frame scheduler that runs captures on an open camera session.
 */
public interface ControllerFactory {
    FrameScheduler create(CameraOperations session);
}

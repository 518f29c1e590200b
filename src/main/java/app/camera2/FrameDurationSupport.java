package app.camera2;

/**
 * How a camera honours requested frame durations: any, specific, fixed or none.
 */
public abstract class FrameDurationSupport {
}

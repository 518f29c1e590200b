/*
 * FrameDurationSupport case with no fields, shared through its single static instance.
 */
package app.camera2;

public final class NoDurationSupported extends FrameDurationSupport {
    public static final NoDurationSupported instance = new NoDurationSupported();
}

package app.camera3;

/**
 * State of the preview surface: {@link AvailableSurface} while the texture exists, then
 * {@link UnavailableSurface}.
 */
public abstract class ChannelValueB {
}

/*
 * Marker value published once the preview texture is gone; the counterpart of AvailableSurface.
 */
package app.camera3;

public final class UnavailableSurface extends ChannelValueB {

    public static final UnavailableSurface INSTANCE = new UnavailableSurface();
}

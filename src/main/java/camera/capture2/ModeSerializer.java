package camera.capture2;

import serializers.SerializerBase;

/**
 * The camera mode that a photo event records: the flash mode group or the camera mode group.
 */
public final class ModeSerializer extends SerializerBase {
    public static final ModeSerializer FLASH = new ModeSerializer();
    public static final ModeSerializer CAMERA = new ModeSerializer();
}

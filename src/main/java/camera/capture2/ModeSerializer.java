package camera.capture2;

import serializers.SerializerBase;

/**
 * Two shared serializer instances, one plain and one nullable.
 */
public final class ModeSerializer extends SerializerBase {
    public static final ModeSerializer SERIAL_INSTANCE = new ModeSerializer();
    public static final ModeSerializer NULLABLE_INSTANCE = new ModeSerializer();
}

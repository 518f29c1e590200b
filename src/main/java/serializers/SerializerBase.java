package serializers;

/**
 * Base of the camera mode value (flash or camera mode group) that a photo event records.
 */
public abstract class SerializerBase {
}

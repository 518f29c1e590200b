package encoding;

/**
 * Encoder that writes a bare value (no surrounding object) through a ScalarEncoderContext.
 */
public interface ScalarEncoder extends ObjectEncoder {
}

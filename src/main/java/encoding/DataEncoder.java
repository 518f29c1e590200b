/*
 * An ObjectEncoder subtype that adds no methods beyond write.
 */
package encoding;

public interface DataEncoder extends ObjectEncoder {
}

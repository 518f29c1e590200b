package capabilities;

/**
 * One capability of a connected device (name, model, power, a feature of the flash...).
 */
public interface Capability {
}

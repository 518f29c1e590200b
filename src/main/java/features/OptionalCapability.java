package features;

/**
 * A kind of capability a flash head may offer that this version builds for no head; its slot in
 * the head's capability group stays empty.
 */
public interface OptionalCapability {
}

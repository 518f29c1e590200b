package devices;

/**
 * A model family that a feature is gated on. The families' model ids are not known, so no
 * implementation matches a reported {@link DeviceModel}, and a feature gated on one stays off.
 */
public interface DeviceSpec {
}

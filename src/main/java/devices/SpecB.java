/*
 * A singleton with a private constructor and no equals override, so only INSTANCE equals itself;
 * toString gives "SpecB".
 */
package devices;

/**
 * One of the two model families that registration is supported on. Its model ids are not known,
 * so it equals no reported {@link DeviceModel} and the feature gated on it stays off.
 */
public final class SpecB implements DeviceSpec {
    public static final SpecB INSTANCE = new SpecB();

    private SpecB() {
    }

    @Override
    public String toString() {
        return "SpecB";
    }
}

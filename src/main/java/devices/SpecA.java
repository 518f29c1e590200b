/*
 * A singleton with a private constructor and no equals override, so only INSTANCE equals itself;
 * toString gives "SpecA".
 */
package devices;

/**
 * One of the two model families that registration is supported on. Its model ids are not known,
 * so it equals no reported {@link DeviceModel} and the feature gated on it stays off.
 */
public final class SpecA implements DeviceSpec {
    public static final SpecA INSTANCE = new SpecA();

    private SpecA() {
    }

    @Override
    public String toString() {
        return "SpecA";
    }
}

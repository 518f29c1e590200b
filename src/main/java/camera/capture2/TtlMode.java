/*
 * Abstract option base for modes that expose TTL data through getTtl.
 */
package camera.capture2;

public abstract class TtlMode extends ModeOption {
    public TtlMode(String s) {
        super(s);
    }

    public abstract TtlInfo getTtl();
}

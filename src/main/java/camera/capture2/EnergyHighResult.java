package camera.capture2;

/**
 * Quavatia result named "pxHigh". Use the shared INSTANCE.
 */
public final class EnergyHighResult extends ModeOption {
    public static final EnergyHighResult INSTANCE = new EnergyHighResult();

    public EnergyHighResult() {
        super("pxHigh");
    }
}

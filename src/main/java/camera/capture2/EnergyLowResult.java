package camera.capture2;

/**
 * Quavatia result named "pxLow". Use the shared INSTANCE.
 */
public final class EnergyLowResult extends ModeOption {
    public static final EnergyLowResult INSTANCE = new EnergyLowResult();

    public EnergyLowResult() {
        super("pxLow");
    }
}

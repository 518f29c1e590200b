package app.devicegroups;

/**
 * The source that TemperatureCoordinator2 is given for the manual flash colour temperature of the
 * groups (bound in the graph; the coordinator only keeps it).
 */
public interface ManualTemperatureProvider {
}

package app.devicegroups;

/**
 * The source that ManualPowerCoordinator is given for the manual flash power of the groups (bound
 * in the graph; the coordinator only keeps it).
 */
public interface ManualPowerProvider {
}

package app.devicegroups;

/**
 * The source of the flash colour temperatures of a group (app.capture.controls2.FlashTemperatureHolder,
 * the manual temperature setting), as TemperatureCoordinator holds it.
 */
public interface RangeProvider {
}

package camera.color2;

/**
 * A camera's colour calibration: the DNG configuration pair (ItemStateActive) or none
 * (DefaultConfiguration).
 */
public abstract class ItemState {
}

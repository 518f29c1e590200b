package features;

/**
 * A device capability that is switched on or off (a video light, a flash head...).
 */
public interface Switchable {
}

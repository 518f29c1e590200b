package keys;

/**
 * Implemented by the activity that republishes mapped hardware key presses on its keyEvents stream.
 */
public interface KeyEventHandler {
}

package app.colorconfig;

/**
 * A setting's mode: chosen automatically (AutoWbMode) or fixed by the user (ManualWbMode).
 */
public abstract class WbMode {
}

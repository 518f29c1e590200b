package app.colorconfig;

/**
 * What calculateColorTemperature settles on: exposure settings with TTL (TtlSettings) or without
 * (NoTtlSettings).
 */
public abstract class ColorTemperatureResult {
}

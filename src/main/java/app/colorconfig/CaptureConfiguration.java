package app.colorconfig;

/**
 * Settings a photo is taken with: smart mode or pro manual mode.
 */
public abstract sealed class CaptureConfiguration permits SmartSettings, ProManualSettings {
}

package wbsettings;

/**
 * White-balance settings a photo is taken with, smart (SmartWarmthSettings) or pro
 * (ProTemperatureSettings): the older form of app.colorconfig.CaptureConfiguration.
 */
public abstract class WbSettings {
}

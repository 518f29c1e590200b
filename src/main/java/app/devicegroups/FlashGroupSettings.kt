package app.devicegroups

/**
 * The name FlashSettingsCollector and FlashSettingsLoader use for [AutoTemperatureController]: one
 * flash group's temperature controller, from the group's combined manual and auto setting, the
 * group and its supported values (its constructor takes exactly these three; nothing else in the
 * tree creates one, while FlowStepper and CallbackAdapter read it).
 */
typealias FlashGroupSettings = AutoTemperatureController

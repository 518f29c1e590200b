package app.settings

import settings.Setting

/**
 * Setting for the hardware keys that take a photo: its value is held by [state], which
 * CameraActionHandler (kind 9) sets to each value it receives.
 */
class KeyCodeSetting(@JvmField val state: Setting)

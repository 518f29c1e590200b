package app.sync

import kotlinx.coroutines.sync.Mutex

/** The lock of an aggregate setting (FlashSettingsCollector): a fresh, unlocked [Mutex]. */
class SettingLock : Mutex by Mutex()

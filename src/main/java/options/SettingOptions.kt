package options

/**
 * The name GroupSyncCoroutine's aggregate branch uses for [app.sync.SettingLock], the lock (a
 * fresh, unlocked Mutex) that an aggregate setting takes as its second constructor argument.
 */
typealias SettingOptions = app.sync.SettingLock

package combining

/**
 * The name FlashGroupLambda uses for [app.sync.SettingLock], the lock (a fresh, unlocked Mutex)
 * that an aggregate setting takes as its second constructor argument.
 */
typealias SettingCombiner = app.sync.SettingLock

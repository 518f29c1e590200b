package app.config

import kotlinx.coroutines.sync.Mutex

/** The lock of one group's aggregate setting (ItemMatcher): a fresh, unlocked [Mutex]. */
class GroupStateConfig : Mutex by Mutex()

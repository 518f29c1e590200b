package app.power

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import settings.AggregateSetting
import settings.Setting

/**
 * The name ItemMatcher uses to build a [settings.AggregateSetting]: one setting over the device
 * settings of a group, guarded by [lock] and kept in [scope].
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun GroupPowerState(settings: List<*>, lock: Mutex, scope: CoroutineScope): AggregateSetting =
    AggregateSetting(settings as List<Setting>, lock, scope)

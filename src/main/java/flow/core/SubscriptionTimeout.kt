package flow.core

import kotlinx.coroutines.flow.SharingStarted

/**
 * Sharing that runs while there are subscribers: it stops [stopTimeoutMillis] after the last one
 * leaves and forgets the replayed value [replayExpirationMillis] after that.
 */
class SubscriptionTimeout(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

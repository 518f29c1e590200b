@file:JvmName("ChannelSends")

package flows

import kotlinx.coroutines.channels.SendChannel

/**
 * SendChannel.trySend for Java callers (its JVM name is mangled): sends when there is room and
 * drops the value, without throwing, when the channel is full or closed. Returns whether it was sent.
 */
fun trySendValue(channel: SendChannel<Any?>, value: Any?): Boolean = channel.trySend(value).isSuccess

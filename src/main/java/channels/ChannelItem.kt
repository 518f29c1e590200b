package channels

/**
 * The name ResumeDispatcher uses for a channel's switchable item, values.ChannelItem.
 */
typealias ChannelItem = values.ChannelItem

package app.channel.source

import app.inbox.ActiveChannelInbox
import kotlinx.coroutines.flow.Flow

/**
 * # ChannelBlockUseCase
 * use case for getting the [ActiveChannelInbox] id is blocked or not
 */
public interface ChannelBlockUseCase {
    /**
     * get [ActiveChannelInbox] using id
     */
    public fun watchChannels(channelId: String, isBlocked: Boolean): Flow<ActiveChannelInbox?>
}

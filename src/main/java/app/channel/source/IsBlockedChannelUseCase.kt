package app.channel.source

import kotlinx.coroutines.flow.Flow

/**
 * # IsBlockedChannelUseCase
 * use case helper for getting the [ActiveChannelInbox] id is blocked or not
 */
public interface IsBlockedChannelUseCase {
    /**
     * fetch the live channel blocked state of [ActiveChannelInbox]
     */
    public fun fetchChannel(channelId: String): Flow<ChannelBlockState>
}

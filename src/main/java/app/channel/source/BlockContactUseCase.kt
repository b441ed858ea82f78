package app.channel.source

import kotlinx.coroutines.flow.Flow

/**
 * # BlockContactUseCase
 * use case to be invoked to perform blocking or unblocking the [ActiveChannelInbox]
 */
public interface BlockContactUseCase {
    /**
     * isBlocked carries the block or unblock choice; results arrive as ChannelBlockState
     * emissions.
     */
    public fun fetchChannels(channelId: String, isBlocked: Boolean): Flow<ChannelBlockState>
}

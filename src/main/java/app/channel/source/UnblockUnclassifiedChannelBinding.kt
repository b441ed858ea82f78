package app.channel.source

import kotlinx.coroutines.flow.Flow

/**
 * # UnblockUnclassifiedChannelBinding
 * binding required to unblock the contact
 */
public interface UnblockUnclassifiedChannelBinding {

    /**
     * live stream event to perform unblock
     */
    public fun performUnblock(channelValue: String, isBlocked: Boolean): Flow<ChannelBlockState>
}

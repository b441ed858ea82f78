package app.channel.source

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow

/**
 * # UnblockUnclassifiedChannelBinding
 * binding required to unblock the contact
 */
public interface UnblockUnclassifiedChannelBinding {

    /**
     * live stream event to perform unblock
     */
    public operator fun invoke(unclassifiedChannelId: String, shouldRefresh: Boolean): Flow<UiResult<Boolean>>
}
